package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Holds the dialog's views and binds no data, so its flags only record whether executeBindings() has run since
 * the last invalidateAll().
 */
public class DialogNameBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final Button cancelBtn;
	public final Button confirmBtn;
	public final EditText editText;
	private long dirtyFlags;
	private final RelativeLayout rootLayout;
	public final TextView title;

	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.editText, 2);
		sViewsWithIds.put(R.id.cancelBtn, 3);
		sViewsWithIds.put(R.id.confirmBtn, 4);
	}

	public DialogNameBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// 5 is one past the highest index in sViewsWithIds; index 0 is read below as the
		// RelativeLayout.
		Object[] views = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
		this.cancelBtn = ((Button) views[3]);
		this.confirmBtn = ((Button) views[4]);
		this.editText = ((EditText) views[2]);
		this.rootLayout = ((RelativeLayout) views[0]);
		this.rootLayout.setTag(null);
		this.title = ((TextView) views[1]);
		setRootTag(root);
		invalidateAll();
	}

	public static DialogNameBinding bind(View view, DataBindingComponent bindingComponent) {
		// A view with no tag also fails here, since equals on null is false.
		if (!"layout/dialog_name_0".equals(view.getTag()))
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		return new DialogNameBinding(bindingComponent, view);
	}

	@Override
	protected boolean onFieldChange(int localId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			// Clearing to zero is all this step does; hasPendingBindings() then returns false until invalidateAll() runs again.
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			boolean result = this.dirtyFlags != 0L;
			return result;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
