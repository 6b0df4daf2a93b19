/*
 * Binds a detail header layout and exposes its views: a clickView RelativeLayout, a header image,
 * name, time and content text, comment, transmit and like counts, and the ViewStub viewStubImage.
 * No data is bound. The stub is wrapped in a ViewStubProxy linked to this binding.
 * executeBindings() clears the dirty flag and then runs the pending bindings of the stub's own
 * binding once that binding exists.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Binds no data but keeps a wrapper around the ViewStub at index 6, which executeBindings() also calls into.
 */
public class LayoutHeaderCirclrDetailBinding extends ViewDataBinding
{
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray sViewsWithIds;
	private long dirtyFlags;
	private final LinearLayout rootLayout;
	
	public final RelativeLayout clickView;
	public final TextView commentNum;
	public final TextView content;
	public final ImageView headerImage;
	public final TextView likeNum;
	public final TextView name;
	public final TextView time;
	public final TextView transmitNum;
	
	public final android.databinding.ViewStubProxy viewStubImage;
	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.clickView, 1);
		sViewsWithIds.put(R.id.headerImage, 2);
		sViewsWithIds.put(R.id.name, 3);
		sViewsWithIds.put(R.id.time, 4);
		sViewsWithIds.put(R.id.content, 5);
		sViewsWithIds.put(R.id.viewStubImage, 6);
		sViewsWithIds.put(R.id.commentNum, 7);
		sViewsWithIds.put(R.id.transmitNum, 8);
		sViewsWithIds.put(R.id.likeNum, 9);
	}

	public LayoutHeaderCirclrDetailBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		this.dirtyFlags = -1L;
		// 10 slots hold the root at 0 and the nine ids above at 1 to 9.
		Object[] views = mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds);
		this.clickView = ((RelativeLayout) views[1]);
		this.commentNum = ((TextView) views[7]);
		this.content = ((TextView) views[5]);
		this.headerImage = ((ImageView) views[2]);
		this.likeNum = ((TextView) views[9]);
		this.rootLayout = ((LinearLayout) views[0]);
		this.rootLayout.setTag(null);
		this.name = ((TextView) views[3]);
		this.time = ((TextView) views[4]);
		this.transmitNum = ((TextView) views[8]);
		// The raw ViewStub is not stored in a field; callers reach it and its inflated view
		// through this proxy.
		this.viewStubImage = new android.databinding.ViewStubProxy((ViewStub) views[6]);
		// Gives the proxy this binding, which the proxy uses when the stub is inflated.
		this.viewStubImage.setContainingBinding(this);
		setRootTag(root);
		invalidateAll();
	}

	public static LayoutHeaderCirclrDetailBinding bind(View view, DataBindingComponent bindingComponent) {
		// Any other tag, null included, throws before a binding is built.
		if (!"layout/layout_header_circlr_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutHeaderCirclrDetailBinding(bindingComponent, view);
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * The stub call below runs on every executeBindings(), whatever flags were just cleared.
	 */
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Only reached once the view stub has been inflated
		if (this.viewStubImage.getBinding() != null) {
			// Runs the nested binding right away instead of leaving it for its own scheduled pass,
			// so it is updated in the same pass as this one.
			this.viewStubImage.getBinding().executePendingBindings();
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// 1 is the only nonzero value set, so hasPendingBindings() is true until executeBindings() clears it.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			// Only this binding's flag is checked; pending work in the stub's binding is not
			// reported here.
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
