/*
 * Binds a contact detail header layout and exposes eleven views found by id: a header image, a
 * name layout, name, gender, an operate button, phone, area, friend and fans counts, a remark view
 * and remark text. Nothing is bound or observed, so callers set these views directly. The dirty
 * flag only tracks whether executeBindings() has run since the last invalidateAll().
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.view.widget.DrawableCenterButton;
import com.mivatia.league.R;

public class LayoutHeaderContactDetailBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	/**
	 * Filled once in the static block, it maps each id to its slot in the array that mapBindings()
	 * returns.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final TextView area;
	public final TextView fansNum;
	public final TextView friendNum;
	public final ImageView gender;
	public final ImageView headerImage;
	public final TextView name;
	public final LinearLayout nameLayout;
	public final DrawableCenterButton operateBtn;
	public final TextView phone;
	public final TextView remark;
	public final LinearLayout remarkView;
	private long dirtyFlags;
	private final LinearLayout rootLayout;

	// View ids mapped to their index in the array of bound views
	static {
		includedLayouts = null;
		// Slots 1 to 11 follow the id order and slot 0 is the root, hence the 12 slots asked for
		// in the constructor.
		sViewsWithIds.put(R.id.headerImage, 1);
		sViewsWithIds.put(R.id.nameLayout, 2);
		sViewsWithIds.put(R.id.name, 3);
		sViewsWithIds.put(R.id.gender, 4);
		sViewsWithIds.put(R.id.operateBtn, 5);
		sViewsWithIds.put(R.id.phone, 6);
		sViewsWithIds.put(R.id.area, 7);
		sViewsWithIds.put(R.id.friendNum, 8);
		sViewsWithIds.put(R.id.fansNum, 9);
		sViewsWithIds.put(R.id.remarkView, 10);
		sViewsWithIds.put(R.id.remark, 11);
	}

	public LayoutHeaderContactDetailBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Replaced by 1 when invalidateAll() runs at the end of this constructor.
		this.dirtyFlags = -1L;
		Object[] views = mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds);
		this.area = ((TextView) views[7]);
		this.fansNum = ((TextView) views[9]);
		this.friendNum = ((TextView) views[8]);
		this.gender = ((ImageView) views[4]);
		this.headerImage = ((ImageView) views[1]);
		this.rootLayout = ((LinearLayout) views[0]);
		// Clears the layout tag that bind() checks, after mapping has read it.
		this.rootLayout.setTag(null);
		this.name = ((TextView) views[3]);
		this.nameLayout = ((LinearLayout) views[2]);
		// The view at slot 5 must be a DrawableCenterButton, or this cast throws
		// ClassCastException during construction.
		this.operateBtn = ((DrawableCenterButton) views[5]);
		this.phone = ((TextView) views[6]);
		this.remark = ((TextView) views[11]);
		this.remarkView = ((LinearLayout) views[10]);
		setRootTag(root);
		invalidateAll();
	}

	public static LayoutHeaderContactDetailBinding bind(View view, DataBindingComponent bindingComponent) {
		// Any other tag, null included, throws before a binding is built.
		if (!"layout/layout_header_contact_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutHeaderContactDetailBinding(bindingComponent, view);
	}

	/**
	 * No observables are registered, so no field change triggers a rebind.
	 */
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.dirtyFlags;
			// Only resets the flags, so hasPendingBindings() is false until invalidateAll() runs again.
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
