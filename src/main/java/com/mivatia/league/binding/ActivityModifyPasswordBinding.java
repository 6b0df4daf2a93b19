/*
 * Holds typed references to the old, new and confirm password fields of the layout tagged
 * layout/activity_modify_password_0, looked up once in the constructor. Nothing is bound from a
 * model: there are no observer slots and no variables. A rebind only clears the dirty flag, and
 * the public fields are the only way in to these views.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.draroro.view.widget.ClearEditText;
import com.mivatia.league.R;

public class ActivityModifyPasswordBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.oldPassword, 1);
    sViewsWithIds.put(R.id.newPassword, 2);
    sViewsWithIds.put(R.id.confirmPassword, 3);
  }

  // views
  public final ClearEditText confirmPassword;
  private final LinearLayout rootLayout;
  public final ClearEditText newPassword;
  public final ClearEditText oldPassword;

  public ActivityModifyPasswordBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observer slots, consistent with onFieldChange handling none.
    super(bindingComponent, root, 0);
    // 4 slots: the root at 0, then the three fields at the indexes set in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.confirmPassword = (ClearEditText) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.newPassword = (ClearEditText) bindings[2];
    this.oldPassword = (ClearEditText) bindings[1];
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
      // 0x1 is the only bit used. executeBindings has no view to update, so it just clears it.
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
    // Only resets the flags, so hasPendingBindings turns false after the first pass. No view is
    // written.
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
  public static ActivityModifyPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this layout tag; any other tag, or none, throws.
    if (!"layout/activity_modify_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityModifyPasswordBinding(bindingComponent, view);
  }
}
