/*
 * Binds activity_user_data to a UserDataViewModel, whose job here is only to supply six click
 * listeners for six row layouts. setViewModel registers the model for change notices at local
 * field 0, stores it and requests a rebind; a later change on that field reaches onChangeViewModel
 * through onFieldChange and marks the binding dirty again. executeBindings then reads the model
 * once and hands each listener to its layout. The dirty flags are shared by all these paths, so
 * every read and write of them is done under the lock on this.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mivatia.league.R;
import com.mivatia.league.viewmodel.UserDataViewModel;

/**
 * Binds activity_user_data. Its one variable is the view model. A change to it or a new one sets
 * dirty bit 0x1, and a full refresh through invalidateAll() sets bit 0x2.
 */
public class UserDataBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only views with ids appear here, at slots 7 to 15; slots 1 to 6 are the six clickable
    // layouts, which the constructor untags.
    sViewsWithIds.put(R.id.userPhoto, 7);
    sViewsWithIds.put(R.id.arrow, 8);
    sViewsWithIds.put(R.id.nickName, 9);
    sViewsWithIds.put(R.id.city, 10);
    sViewsWithIds.put(R.id.genderLayout, 11);
    sViewsWithIds.put(R.id.gender, 12);
    sViewsWithIds.put(R.id.userPhone, 13);
    sViewsWithIds.put(R.id.passwordSafe, 14);
    sViewsWithIds.put(R.id.userPayPass, 15);
  }
  // views
  public final android.widget.ImageView arrow;
  public final android.widget.TextView city;
  public final android.widget.LinearLayout cityLayout;
  public final android.widget.TextView gender;
  public final android.widget.LinearLayout genderLayout;
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView nickName;
  public final android.widget.LinearLayout nickNameLayout;
  public final android.widget.LinearLayout passwordSafeLayout;
  public final android.widget.TextView passwordSafe;
  public final android.widget.RelativeLayout headLayout;
  public final android.widget.TextView userPayPass;
  public final android.widget.LinearLayout payPasswordLayout;
  public final android.widget.TextView userPhone;
  public final android.widget.LinearLayout phoneLayout;
  public final com.draroro.view.widget.CircleImageView userPhoto;
  // variables
  private UserDataViewModel viewModel;
  /**
   * Starts with every bit set, so hasPendingBindings() reports dirty until the first executeBindings() pass clears it.
   */
  private long dirtyFlags = -1L;

  public UserDataBinding(DataBindingComponent bindingComponent, View root) {
    // One local field is used, with id 0, matching setViewModel and the switch in
    // onFieldChange(int, Object, int).
    super(bindingComponent, root, 1);
    // Sixteen slots: root at 0, the six listener layouts at 1 to 6, and the nine id views at 7 to
    // 15.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.arrow = (android.widget.ImageView) bindings[8];
    this.city = (android.widget.TextView) bindings[10];
    this.cityLayout = (android.widget.LinearLayout) bindings[3];
    this.cityLayout.setTag(null);
    this.gender = (android.widget.TextView) bindings[12];
    this.genderLayout = (android.widget.LinearLayout) bindings[11];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nickName = (android.widget.TextView) bindings[9];
    this.nickNameLayout = (android.widget.LinearLayout) bindings[2];
    this.nickNameLayout.setTag(null);
    this.passwordSafeLayout = (android.widget.LinearLayout) bindings[5];
    this.passwordSafeLayout.setTag(null);
    this.passwordSafe = (android.widget.TextView) bindings[14];
    this.headLayout = (android.widget.RelativeLayout) bindings[1];
    this.headLayout.setTag(null);
    this.userPayPass = (android.widget.TextView) bindings[15];
    this.payPasswordLayout = (android.widget.LinearLayout) bindings[6];
    this.payPasswordLayout.setTag(null);
    this.userPhone = (android.widget.TextView) bindings[13];
    this.phoneLayout = (android.widget.LinearLayout) bindings[4];
    this.phoneLayout.setTag(null);
    this.userPhoto = (com.draroro.view.widget.CircleImageView) bindings[7];
    setRootTag(root);
    // Sets bit 0x2 before any view model exists, so the first pass runs with a null model and sets
    // all six listeners to null.
    invalidateAll();
  }

  public static UserDataBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_user_data_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UserDataBinding(bindingComponent, view);
  }

  /**
   * Only fieldId 0 counts as a change; for any other id the flags stay as they are and false is
   * returned, so no rebind follows.
   */
  private boolean onChangeViewModel(UserDataViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  public void setViewModel(UserDataViewModel viewModel) {
    // Moves the change listener for local field 0 to the new model before it is stored.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // Sets the same bit a field change sets, so the next executeBindings() pass reloads all six listeners.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  // Dispatches a change of an observed field.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one registered; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((UserDataViewModel) object, fieldId);
    }
    return false;
  }

  // Applies the dirty bindings.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The model is read after the lock is released; if setViewModel runs during the pass it sets
    // bit 0x1 again, so the new model is applied on the next pass.
    final com.mivatia.league.viewmodel.UserDataViewModel viewModel = this.viewModel;
    final android.view.View.OnClickListener bindPayPasswordClick;
    final android.view.View.OnClickListener areaClick;
    final android.view.View.OnClickListener avatarClick;
    final android.view.View.OnClickListener modifyPasswordClick;
    final android.view.View.OnClickListener bindMobileClick;
    final android.view.View.OnClickListener nicknameClick;
    // Mask 0x3 covers both bits, so a field change (0x1) or invalidateAll() (0x2) each reload the
    // listeners; with flags 0 nothing is read.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
          bindPayPasswordClick = viewModel.getBindPayPasswordClick();
          areaClick = viewModel.getAreaClick();
          avatarClick = viewModel.getAvatarClick();
          modifyPasswordClick = viewModel.getModifyPasswordClick();
          bindMobileClick = viewModel.getBindMobileClick();
          nicknameClick = viewModel.getNicknameClick();
    } else {
          bindPayPasswordClick = null;
          areaClick = null;
          avatarClick = null;
          modifyPasswordClick = null;
          bindMobileClick = null;
          nicknameClick = null;
    }
    // Listeners are written only after one of the two bits was set, and with a null model they are
    // cleared. Example: invalidateAll() gives flags 0x2, 0x2 & 0x3 is 2, so all six
    // setOnClickListener calls run.
    if ((dirtyFlags & 0x3L) != 0) {
      this.cityLayout.setOnClickListener(areaClick);
      this.nickNameLayout.setOnClickListener(nicknameClick);
      this.passwordSafeLayout.setOnClickListener(modifyPasswordClick);
      this.headLayout.setOnClickListener(avatarClick);
      this.payPasswordLayout.setOnClickListener(bindPayPasswordClick);
      this.phoneLayout.setOnClickListener(bindMobileClick);
    }
  }

  // Marks every binding as dirty.
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which may drop a pending 0x1; that loses nothing because both
        // bits lead to the same work.
        dirtyFlags = 0x2L;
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
    // Returns false for every id, so the model can only be supplied through setViewModel.
    return false;
  }
}
