/*
 * Connects a MyOrderViewModel's three click listeners to the three order rows. setViewModel stores
 * the model, watches it in observer slot 0 and sets bit 0x1, and onFieldChange sets the same bit
 * when the model reports a change. executeBindings then takes the bits and, if any is set, reads
 * all three listeners and assigns them together. Every view comes from mapBindings by slot index,
 * with no id map.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivatia.league.viewmodel.MyOrderViewModel;

/**
 * Binds a MyOrderViewModel's click listeners to the order rows. Dirty bits: 0x1 means the view
 * model was replaced or changed, 0x2 means a full rebind.
 */
public class ActivityMyOrderBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  public final LinearLayout rootLayout;
  public final LinearLayout dividendLayout;
  public final LinearLayout scareOrderLayout;
  public final LinearLayout goldOrderLayout;
  // variables
  private MyOrderViewModel viewModel;

  public ActivityMyOrderBinding(DataBindingComponent bindingComponent, View root) {
    // One observer slot, used for the view model.
    super(bindingComponent, root, 1);
    // 4 slots, 0 to 3, read by the casts below.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    // The root view (slot 0) never gets a click listener.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dividendLayout = (LinearLayout) bindings[1];
    this.dividendLayout.setTag(null);
    this.scareOrderLayout = (LinearLayout) bindings[2];
    this.scareOrderLayout.setTag(null);
    this.goldOrderLayout = (LinearLayout) bindings[3];
    this.goldOrderLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long dirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  private boolean onChangeViewModel(MyOrderViewModel ViewModel, int fieldId) {
    // Only field id 0 marks the binding dirty; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MyOrderViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * With a null model, executeBindings passes null to all three setOnClickListener calls, so the
   * rows lose their listeners.
   */
  public void setViewModel(MyOrderViewModel ViewModel) {
    // Points slot 0 at the new model before it is stored, so its later changes reach onFieldChange
    // case 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MyOrderViewModel viewModel = this.viewModel;
    View.OnClickListener goldOrderClick = null;
    View.OnClickListener dividendClick = null;
    View.OnClickListener scareOrderClick = null;

    // Both bits lead to the same work, so any model change re-reads every listener. Example:
    // dirtyFlags 0x1 gives 0x1 & 0x3 = 0x1, so all three rows are reassigned.
    if ((dirtyFlags & 0x3L) != 0) {

          if (viewModel != null) {
            // read viewModel.goldOrderClick
            goldOrderClick = viewModel.getGoldOrderClick();
            // read viewModel.dividendClick
            dividendClick = viewModel.getDividendClick();
            // read viewModel.scareOrderClick
            scareOrderClick = viewModel.getScareOrderClick();
          }
    }
    // Same mask as the read above, so the listeners are always read and written in the same pass.
    if ((dirtyFlags & 0x3L) != 0) {

      this.dividendLayout.setOnClickListener(dividendClick);
      this.scareOrderLayout.setOnClickListener(scareOrderClick);
      this.goldOrderLayout.setOnClickListener(goldOrderClick);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  public static ActivityMyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this layout tag; any other tag, or none, throws.
    if (!"layout/activity_my_order_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyOrderBinding(bindingComponent, view);
  }
}
