package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mivatia.league.R;

/**
 * Binds activity_user_info. It has no variables, so the dirty flag only records whether a executeBindings() pass
 * has run since the last invalidateAll().
 */
public class UserInfoBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, is not listed; it is the only view whose tag is cleared in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageLayout, 1);
    sViewsWithIds.put(R.id.userPhoto, 2);
    sViewsWithIds.put(R.id.arrow, 3);
    sViewsWithIds.put(R.id.nickNameLayout, 4);
    sViewsWithIds.put(R.id.nickName, 5);
    sViewsWithIds.put(R.id.cityLayout, 6);
    sViewsWithIds.put(R.id.city, 7);
    sViewsWithIds.put(R.id.genderLayout, 8);
    sViewsWithIds.put(R.id.gender, 9);
  }
  private long dirtyFlags = -1L;
  // views
  public final android.widget.ImageView arrow;
  public final android.widget.TextView city;
  public final android.widget.LinearLayout cityLayout;
  public final android.widget.TextView gender;
  public final android.widget.LinearLayout genderLayout;
  public final android.widget.RelativeLayout imageLayout;
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView nickName;
  public final android.widget.LinearLayout nickNameLayout;
  public final com.draroro.view.widget.CircleImageView userPhoto;

  public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
    // No local fields are registered, which is why onFieldChange(int, Object, int) always returns false.
    super(bindingComponent, root, 0);
    // 10 slots: the root at 0 and the nine listed views at 1 to 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.arrow = (android.widget.ImageView) bindings[3];
    this.city = (android.widget.TextView) bindings[7];
    this.cityLayout = (android.widget.LinearLayout) bindings[6];
    this.gender = (android.widget.TextView) bindings[9];
    this.genderLayout = (android.widget.LinearLayout) bindings[8];
    this.imageLayout = (android.widget.RelativeLayout) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nickName = (android.widget.TextView) bindings[5];
    this.nickNameLayout = (android.widget.LinearLayout) bindings[4];
    this.userPhoto = (com.draroro.view.widget.CircleImageView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public static UserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws for a view from any other layout or with no tag at all.
    if (!"layout/activity_user_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UserInfoBinding(bindingComponent, view);
  }

  // No observed fields in this layout.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Clears the dirty flags; nothing is bound.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Nothing reads the snapshot; only the reset matters, as it makes hasPendingBindings() return false.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }

  // Marks every binding as dirty.
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this layout uses.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Whether any binding is still dirty.
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
