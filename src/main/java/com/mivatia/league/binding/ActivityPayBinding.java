/*
 * Holds typed references to the views of the layout tagged layout/activity_pay_0: a price text, a
 * radio group with five radio buttons, a pay-password field and an operate button. The constructor
 * captures them all in one mapBindings pass. Nothing is bound from a model, so executeBindings
 * only clears the dirty flag, and callers work with the public fields.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mivatia.league.R;

public class ActivityPayBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the array from mapBindings; index 0 is left for the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.price, 1);
    sViewsWithIds.put(R.id.radioGroup, 2);
    sViewsWithIds.put(R.id.goldRB, 3);
    sViewsWithIds.put(R.id.duobaoRB, 4);
    sViewsWithIds.put(R.id.balanceRB, 5);
    sViewsWithIds.put(R.id.aliRB, 6);
    sViewsWithIds.put(R.id.wxRB, 7);
    sViewsWithIds.put(R.id.payPassword, 8);
    sViewsWithIds.put(R.id.operateBtn, 9);
  }

  // views
  public final RadioButton aliRB;
  public final RadioButton balanceRB;
  public final RadioButton duobaoRB;
  public final RadioButton goldRB;
  private final LinearLayout rootLayout;
  public final Button operateBtn;
  public final EditText payPassword;
  public final TextView price;
  public final RadioGroup radioGroup;
  public final RadioButton wxRB;

  public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observer slots, consistent with onFieldChange handling none.
    super(bindingComponent, root, 0);
    // 10 slots: the root at 0 plus the nine ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    // Each field reads the index its id was mapped to, so the order of these lines does not
    // matter. For example, R.id.aliRB maps to 6.
    this.aliRB = (RadioButton) bindings[6];
    this.balanceRB = (RadioButton) bindings[5];
    this.duobaoRB = (RadioButton) bindings[4];
    this.goldRB = (RadioButton) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.operateBtn = (Button) bindings[9];
    this.payPassword = (EditText) bindings[8];
    this.price = (TextView) bindings[1];
    this.radioGroup = (RadioGroup) bindings[2];
    this.wxRB = (RadioButton) bindings[7];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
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
      // 0x1 is the only bit used; it just marks that one pass is due.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags so hasPendingBindings turns false; no view is written.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this layout tag; any other tag, or none, throws.
    if (!"layout/activity_pay_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPayBinding(bindingComponent, view);
  }
}
