/*
 * Wraps an inflated dialog layout whose root RelativeLayout holds a title and a confirm button,
 * and binds no data. The constructor maps the views and tags the root with this binding. It then
 * calls invalidateAll(), which raises the dirty flag and schedules executeBindings(); that call
 * only clears the flag.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Exposes the title and confirm button only; nothing is observed, so onFieldChange(int, Object, int) always
 * returns false.
 */
public class DialogUnionReardBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final Button confirmBtn;
	private long dirtyFlags;
	private final RelativeLayout rootLayout;
	public final TextView title;

	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.confirmBtn, 2);
	}

	public DialogUnionReardBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// Size 3 covers the root at index 0 plus the two ids put into sViewsWithIds, and every
		// index read below must stay under it.
		Object[] views = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
		this.confirmBtn = ((Button) views[2]);
		this.rootLayout = ((RelativeLayout) views[0]);
		// Clears the layout tag that bind() checks, after mapBindings() has already read it.
		this.rootLayout.setTag(null);
		this.title = ((TextView) views[1]);
		setRootTag(root);
		invalidateAll();
	}

	public static DialogUnionReardBinding bind(View view, DataBindingComponent bindingComponent) {
		// The tag on the layout root identifies the layout; any other tag, null included, throws
		// before a binding is built.
		if (!"layout/dialog_unionreard_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogUnionReardBinding(bindingComponent, view);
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
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			// The -1 from the start of the constructor would also count as pending, but
			// invalidateAll() replaces it with 1 before the constructor returns.
			boolean result = this.dirtyFlags != 0L;
			return result;
		}
	}


	@Override

	public boolean setVariable(int variableId, Object variable) {

	
	return false;

	}
}
