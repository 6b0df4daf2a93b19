/*
 * Binds a fragment layout whose root LinearLayout holds one ScrollbleViewPager, and exposes the
 * pager without binding any data. Construction maps the two views, tags the root and raises the
 * dirty flag through invalidateAll(). executeBindings() later just clears that flag, and
 * setVariable() refuses every variable.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.draroro.view.widget.ScrollbleViewPager;
import com.mivatia.league.R;

public class FragmentContactBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	private long dirtyFlags;
	private final LinearLayout rootLayout;
	public final ScrollbleViewPager viewPager;

	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		// The pager sits at index 1 and the root at index 0, which is why mapBindings() is asked
		// for two slots.
		sViewsWithIds.put(R.id.viewpager, 1);
	}

	public FragmentContactBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		Object[] views = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
		this.rootLayout = ((LinearLayout) views[0]);
		this.rootLayout.setTag(null);
		this.viewPager = ((ScrollbleViewPager) views[1]);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Throws unless the view carries this layout's tag, so a view from another layout fails here
	 * rather than at a cast.
	 */
	public static FragmentContactBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/fragment_contact_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentContactBinding(bindingComponent, view);
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			// Resetting to zero makes hasPendingBindings() false until invalidateAll() sets the flag again.
			this.dirtyFlags = 0L;

		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			boolean result = this.dirtyFlags != 0L;
			return result;
		}
	}


	@Override

	public boolean setVariable(int variableId, Object variable) {

	
	// This layout declares no variables, so every id is refused.
	return false;

	}
}
