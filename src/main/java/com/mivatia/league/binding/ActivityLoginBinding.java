/*
 * Wires a LoginViewModel to the login screen. The constructor looks up the six views once, and
 * setViewModel stores the model and watches it in observer slot 0. executeBindings then copies the
 * model's loginEnabled value and two click listeners onto the login button and the forget-password
 * text. Changes arrive through onFieldChange, which sets bits in dirtyFlags: 0x1 for the model,
 * 0x2 for loginEnabled, 0x4 for a full rebind. executeBindings takes and clears those bits under
 * the lock and writes only the views whose bits are set.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.view.widget.ClearEditText;
import com.mivatia.league.R;
import com.mivatia.league.viewmodel.LoginViewModel;

public class ActivityLoginBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id-found view to its index in the array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 hold loginButton and forgetPasswordText, which are found by tag, so the ids listed
    // here start at 3.
    sViewsWithIds.put(R.id.account, 3);
    sViewsWithIds.put(R.id.password, 4);
    sViewsWithIds.put(R.id.showPasswordSwitch, 5);
  }

  // views
  public final ClearEditText account;
  private final LinearLayout rootLayout;
  /**
   * Private because only executeBindings writes these two views, taking enabled state and
   * listeners from the view model.
   */
  private final Button loginButton;
  private final TextView forgetPasswordText;
  public final ClearEditText password;
  public final SwitchCompat showPasswordSwitch;
  // variables
  private LoginViewModel viewModel;

  public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is the number of observer slots: 0 for the view model and 1 for its loginEnabled
    // field, matching the cases in onFieldChange.
    super(bindingComponent, root, 2);
    // Returns 6 slots, indexes 0 to 5, which the casts below read.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.account = (ClearEditText) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loginButton = (Button) bindings[1];
    this.loginButton.setTag(null);
    this.forgetPasswordText = (TextView) bindings[2];
    this.forgetPasswordText.setTag(null);
    this.password = (ClearEditText) bindings[4];
    this.showPasswordSwitch = (SwitchCompat) bindings[5];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Starts with every bit set, so a rebind is reported as pending; the invalidateAll call in the
   * constructor narrows it to 0x4.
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
      // 0x4 falls inside both masks in executeBindings (0x7 and 0x5), so a full rebind refreshes
      // the enabled state and both listeners.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  /**
   * Callback for slot 1 (loginEnabled). Only field id 0 sets bit 0x2; any other id is reported as
   * not handled.
   */
  private boolean onChangeObservableField(ObservableBoolean ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Callback for slot 0. Bit 0x1 makes the next pass re-read both listeners and loginEnabled.
   */
  private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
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
        return onChangeViewModel((LoginViewModel) object, fieldId);
      case 1 :
        return onChangeObservableField((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  /**
   * setVariable accepts no ids, so this is the one way to supply the model. With null, every read
   * in executeBindings stays at its default: the login button is disabled and both listeners are
   * set to null.
   */
  public void setViewModel(LoginViewModel ViewModel) {
    // Points slot 0 at the new model before it is stored, so later changes on it come back through
    // onFieldChange case 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside one lock means a change that lands during the pass
      // sets fresh bits for the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LoginViewModel viewModel = this.viewModel;
    View.OnClickListener loginClick = null;
    ObservableBoolean loginEnabled = null;
    View.OnClickListener forgetClick = null;
    boolean viewModelLoginEnabledGet = false;

    // Example: loginEnabled flips, giving dirtyFlags 0x2. 0x2 & 0x7 is nonzero, so the value is
    // read and applied. 0x2 & 0x5 is zero, so the listeners are neither read nor reassigned.
    if ((dirtyFlags & 0x7L) != 0) {

          if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                  // read viewModel.forgetClick
                  forgetClick = viewModel.getForgetClick();
                }
                if (viewModel != null) {
                  // read viewModel.loginClick
                  loginClick = viewModel.getLoginClick();
                }
          }
          if (viewModel != null) {
            // read viewModel.loginEnabled
            loginEnabled = viewModel.loginEnabled;
          }
          // Re-registers slot 1 on every pass that has a bit set, so the watched field follows the
          // current model's loginEnabled.
          updateRegistration(1, loginEnabled);


          if (loginEnabled != null) {
            // read viewModel.loginEnabled.get()
            viewModelLoginEnabledGet = loginEnabled.get();
          }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.loginButton.setEnabled(viewModelLoginEnabledGet);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.loginButton.setOnClickListener(loginClick);
      this.forgetPasswordText.setOnClickListener(forgetClick);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root view must carry exactly this layout tag. A different tag or a null tag fails the
    // equals check and throws.
    if (!"layout/activity_login_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLoginBinding(bindingComponent, view);
  }
}
