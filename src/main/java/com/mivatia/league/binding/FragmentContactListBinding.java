/*
 * Binds a contact list fragment layout and exposes four views as fields for the caller to drive: a
 * search text view, an EasyRecyclerView, an IndexBar and an overlay text view, all under a root
 * LinearLayout. No data or observers are bound. After construction the only state is the dirty
 * flag, which invalidateAll() raises and executeBindings() clears.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.draroro.view.widget.DrawableCenterTextView;
import com.mivatia.league.R;
import com.mivatia.league.view.widget.IndexBar;

public class FragmentContactListBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final IndexBar indexBar;
	private long dirtyFlags;
	private final LinearLayout rootLayout;
	public final AppCompatTextView overlay;
	public final EasyRecyclerView recyclerView;
	public final DrawableCenterTextView searchTv;

	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		// Ids map to slots 1 to 4, and slot 0 is the root, so the array size passed to
		// mapBindings() is 5.
		sViewsWithIds.put(R.id.searchTV, 1);
		sViewsWithIds.put(R.id.recyclerView, 2);
		sViewsWithIds.put(R.id.indexBar, 3);
		sViewsWithIds.put(R.id.overlay, 4);
	}

	public FragmentContactListBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		Object[] views = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
		// Each cast must match the view type the layout has at that index; a mismatch throws
		// ClassCastException here, during construction.
		this.indexBar = ((IndexBar) views[3]);
		this.rootLayout = ((LinearLayout) views[0]);
		this.rootLayout.setTag(null);
		this.overlay = ((AppCompatTextView) views[4]);
		this.recyclerView = ((EasyRecyclerView) views[2]);
		this.searchTv = ((DrawableCenterTextView) views[1]);
		setRootTag(root);
		invalidateAll();
	}

	public static FragmentContactListBinding bind(View view, DataBindingComponent bindingComponent) {
		// Any other tag, null included, throws before a binding is created.
		if (!"layout/fragment_contact_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentContactListBinding(bindingComponent, view);
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;

		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// 1 is the only nonzero value used, so hasPendingBindings() is true from construction until the next
			// executeBindings().
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			// The -1 set earlier in the constructor would also count as pending, but
			// invalidateAll() has already replaced it with 1.
			boolean result = this.dirtyFlags != 0L;
			return result;
		}
	}


	@Override

	public boolean setVariable(int variableId, Object variable) {

	
	return false;

	}
}
