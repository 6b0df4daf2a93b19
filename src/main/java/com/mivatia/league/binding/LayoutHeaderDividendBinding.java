/*
 * Binds a dividend header layout and exposes five views under a root LinearLayout: a
 * CircleImageView header image, a name, a background LinearLayout and two description text views.
 * No data is bound. The constructor maps the six views and calls invalidateAll(), and
 * executeBindings() only resets the flag to zero.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.view.widget.CircleImageView;
import com.mivatia.league.R;

/**
 * Holds six views and no observed fields, so onFieldChange(int, Object, int) always returns false.
 */
public class LayoutHeaderDividendBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final LinearLayout bgLayout;
	public final TextView des1;
	public final TextView des2;
	public final CircleImageView headerImage;
	private long dirtyFlags;
	private final LinearLayout rootLayout;
	public final TextView name;

	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		// Slots 1 to 5 follow the id order and the root takes slot 0, so mapBindings() is asked
		// for six.
		sViewsWithIds.put(R.id.headerImage, 1);
		sViewsWithIds.put(R.id.name, 2);
		sViewsWithIds.put(R.id.bgLayout, 3);
		sViewsWithIds.put(R.id.des1, 4);
		sViewsWithIds.put(R.id.des2, 5);
	}

	public LayoutHeaderDividendBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		Object[] views = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
		this.bgLayout = ((LinearLayout) views[3]);
		this.des1 = ((TextView) views[4]);
		this.des2 = ((TextView) views[5]);
		this.headerImage = ((CircleImageView) views[1]);
		this.rootLayout = ((LinearLayout) views[0]);
		// Clears the layout tag that bind() checks, once the views are mapped.
		this.rootLayout.setTag(null);
		this.name = ((TextView) views[2]);
		setRootTag(root);
		invalidateAll();
	}

	public static LayoutHeaderDividendBinding bind(View view, DataBindingComponent bindingComponent) {
		// Any other tag, null included, throws before a binding is built.
		if (!"layout/layout_header_dividend_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutHeaderDividendBinding(bindingComponent, view);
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
			// Any earlier value, including the constructor's -1, is replaced with 1, so
			// hasPendingBindings() reports true until the next executeBindings().
			dirtyFlags = 1L;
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
