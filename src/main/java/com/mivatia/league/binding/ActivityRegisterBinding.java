/*
 * Binds a RegisterViewModel to the registration form. It drives whether the phone field and
 * send-code button are enabled, whether the register button is enabled, the send-code button's
 * text, and both buttons' click listeners. Four observer slots feed onFieldChange, each setting
 * its own bit: 0 codeButtonEnabled (0x1), 1 registerEnabled (0x2), 2 the model (0x4) and 3
 * codeText (0x8); invalidateAll sets 0x10. executeBindings takes and clears the bits under the
 * lock, then reads and writes each view group only when its mask holds a set bit, so one field
 * changing leaves the other views alone.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.view.widget.ClearEditText;
import com.mivatia.league.R;
import com.mivatia.league.viewmodel.RegisterViewModel;

public class ActivityRegisterBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Id-mapped views start at index 4; the views the constructor takes from indexes 1 to 3 are
    // not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.code, 4);
    sViewsWithIds.put(R.id.password, 5);
    sViewsWithIds.put(R.id.showPasswordSwitch, 6);
    sViewsWithIds.put(R.id.inviteCode, 7);
    sViewsWithIds.put(R.id.agree, 8);
    sViewsWithIds.put(R.id.protocol, 9);
  }

  // views
  public final ClearEditText phone;
  public final CheckBox agreeCheckBox;
  public final ClearEditText code;
  public final ClearEditText inviteCode;
  private final LinearLayout rootLayout;
  private final Button registerButton;
  public final ClearEditText password;
  public final TextView protocolText;
  public final Button sendCodeButton;
  public final SwitchCompat showPasswordSwitch;
  // variables
  private RegisterViewModel viewModel;

  public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
    // Four observer slots, matching the four cases in onFieldChange.
    super(bindingComponent, root, 4);
    // 10 slots: the root at 0, then 1 to 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.phone = (ClearEditText) bindings[1];
    this.phone.setTag(null);
    // agreeCheckBox comes from R.id.agree and protocolText from R.id.protocol.
    this.agreeCheckBox = (CheckBox) bindings[8];
    this.code = (ClearEditText) bindings[4];
    this.inviteCode = (ClearEditText) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.registerButton = (Button) bindings[3];
    this.registerButton.setTag(null);
    this.password = (ClearEditText) bindings[5];
    this.protocolText = (TextView) bindings[9];
    this.sendCodeButton = (Button) bindings[2];
    this.sendCodeButton.setTag(null);
    this.showPasswordSwitch = (SwitchCompat) bindings[6];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x10.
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
      // 0x10 is inside all four masks in executeBindings (0x15, 0x14, 0x16, 0x1c), so a full
      // rebind refreshes every view.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }
  /**
   * Callback for slot 0 (codeButtonEnabled); only field id 0 counts.
   */
  private boolean onChangeSendCodeEnabled(ObservableBoolean SendCodeEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Callback for slot 3 (codeText). Bit 0x8 lies only in mask 0x1c, so it refreshes just the
   * send-code button's text.
   */
  private boolean onChangeObservableString(ObservableField<String> ObservableString, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Callback for slot 2, the model itself. Bit 0x4 is in every mask, so a model change re-reads
   * every field and listener.
   */
  private boolean onChangeViewModel(RegisterViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Callback for slot 1 (registerEnabled). Bit 0x2 lies only in mask 0x16.
   */
  private boolean onChangeRegisterEnabled(ObservableBoolean RegisterEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSendCodeEnabled((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeRegisterEnabled((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModel((RegisterViewModel) object, fieldId);
      case 3 :
        return onChangeObservableString((ObservableField) object, fieldId);
    }
    return false;
  }

  /**
   * setVariable accepts no ids, so this is the only way to supply the model. With null, every read
   * stays at its default: the phone field and both buttons are disabled, the listeners are set to
   * null, and null text goes to the send-code button.
   */
  public void setViewModel(RegisterViewModel ViewModel) {
    // Points slot 2 at the new model before it is stored, so its changes come back through
    // onFieldChange case 2.
    updateRegistration(2, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableBoolean sendCodeEnabled = null;
    RegisterViewModel viewModel = this.viewModel;
    View.OnClickListener registerClick = null;
    boolean sendCodeEnabledGet = false;
    String codeTextGet = null;
    boolean registerEnabledGet = false;
    ObservableField<String> codeText = null;
    View.OnClickListener sendCodeClick = null;
    ObservableBoolean registerEnabled = null;

    // 0x1f is the union of all five bits; with none set, the pass reads and writes nothing.
    if ((dirtyFlags & 0x1fL) != 0) {
          // 0x15 is full rebind, model and codeButtonEnabled.
          if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                  // read viewModel.codeButtonEnabled
                  sendCodeEnabled = viewModel.codeButtonEnabled;
                }
                // Re-registers slot 0 so it follows the current model's codeButtonEnabled field.
                updateRegistration(0, sendCodeEnabled);


                if (sendCodeEnabled != null) {
                  // read viewModel.codeButtonEnabled.get()
                  sendCodeEnabledGet = sendCodeEnabled.get();
                }
          }
          // Listeners are read only for a model change or a full rebind (0x14), never when one of
          // the observable fields changes.
          if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                  // read viewModel.registerClick
                  registerClick = viewModel.getRegisterClick();
                }
                if (viewModel != null) {
                  // read viewModel.sendCodeClick
                  sendCodeClick = viewModel.getSendCodeClick();
                }
          }
          // 0x16 is full rebind, model and registerEnabled.
          if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                  // read viewModel.registerEnabled
                  registerEnabled = viewModel.registerEnabled;
                }
                updateRegistration(1, registerEnabled);


                if (registerEnabled != null) {
                  // read viewModel.registerEnabled.get()
                  registerEnabledGet = registerEnabled.get();
                }
          }
          // Example: codeText changes, giving 0x8. Only 0x8 & 0x1c is nonzero, so just the
          // send-code text is re-read and set, while enabled states and listeners stay as they
          // are.
          if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                  // read viewModel.codeText
                  codeText = viewModel.codeText;
                }
                updateRegistration(3, codeText);


                if (codeText != null) {
                  // read viewModel.codeText.get()
                  codeTextGet = codeText.get();
                }
          }
    }
    if ((dirtyFlags & 0x15L) != 0) {

      // The phone field's enabled state follows the same flag as the send-code button.
      this.phone.setEnabled(sendCodeEnabledGet);
      this.sendCodeButton.setEnabled(sendCodeEnabledGet);
    }
    if ((dirtyFlags & 0x16L) != 0) {

      this.registerButton.setEnabled(registerEnabledGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.registerButton.setOnClickListener(registerClick);
      this.sendCodeButton.setOnClickListener(sendCodeClick);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // The text comes from codeText, so the send-code button shows whatever string the model puts
      // there.
      TextViewBindingAdapter.setText(this.sendCodeButton, codeTextGet);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this layout tag; any other tag, or none, throws.
    if (!"layout/activity_register_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegisterBinding(bindingComponent, view);
  }
}
