/*
 * Holds typed references to the views of the layout tagged layout/activity_scare_address_0: a pop
 * layout, name, phone and address fields, a province text and a confirm button. The constructor
 * finds them once through sViewsWithIds. There is no model, observer or variable, so
 * executeBindings only clears the dirty flag, and every change to these views goes through the
 * public fields.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

public class ActivityScareAddressBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the root; the six ids take indexes 1 to 6.
    sViewsWithIds.put(R.id.pop_layout, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.phone, 3);
    sViewsWithIds.put(R.id.province, 4);
    sViewsWithIds.put(R.id.address, 5);
    sViewsWithIds.put(R.id.confirmBtn, 6);
  }

  // views
  public final EditText address;
  /**
   * The field name differs from its id: confirmButton is read from R.id.confirmBtn, and popLayout
   * from R.id.pop_layout.
   */
  public final Button confirmButton;
  private final LinearLayout rootLayout;
  public final EditText name;
  public final EditText phone;
  public final LinearLayout popLayout;
  public final TextView province;

  public ActivityScareAddressBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observer slots, consistent with onFieldChange handling none.
    super(bindingComponent, root, 0);
    // 7 slots: the root plus the six ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.address = (EditText) bindings[5];
    this.confirmButton = (Button) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name = (EditText) bindings[2];
    this.phone = (EditText) bindings[3];
    this.popLayout = (LinearLayout) bindings[1];
    this.province = (TextView) bindings[4];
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
  public static ActivityScareAddressBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this layout tag; any other tag, or none, throws.
    if (!"layout/activity_scare_address_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityScareAddressBinding(bindingComponent, view);
  }
}
