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
import android.widget.LinearLayout;

import com.draroro.view.widget.ClearEditText;
import com.mivatia.league.R;
import com.mivatia.league.viewmodel.ForgetPassViewModel;

/**
 * Binds activity_forget_password to a ForgetPassViewModel. Dirty bits: 0x1 is submitEnabled, 0x2
 * codeText, 0x4 codeButtonEnabled, 0x8 the model and 0x10 invalidate-all.
 */
public class ForgetPasswordBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final ClearEditText codeInput;

    public final ClearEditText passwordInput;

    public final ClearEditText phoneInput;

    public final SwitchCompat showPasswordSwitch;

    public final Button getCodeButton;

    /**
     * This field is private, so callers cannot reach the submit button. Its state comes only
     * from the model.
     */
    private final Button submitButton;

    private ForgetPassViewModel viewModel;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the code field, the password field and the switch are found by id, in slots 4 to 6.
        // Slots 1 to 3 (phone, get-code, submit) are found by their binding tags, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.showPasswordSwitch, 6);
    }
    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Four local field ids are observed: 0 submitEnabled, 1 codeText, 2 codeButtonEnabled and
        // 3 the model. They must match the cases in onFieldChange.
        super(bindingComponent, root, 4);
        final int numBindings = 7;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.phoneInput = (ClearEditText) bindings[1];
        this.phoneInput.setTag(null);
        this.codeInput = (ClearEditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.passwordInput = (ClearEditText) bindings[5];
        this.getCodeButton = (Button) bindings[2];
        this.getCodeButton.setTag(null);
        this.showPasswordSwitch = (SwitchCompat) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit. Every mask in executeBindings includes 0x10, so
            // all bindings are reapplied.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    public static ForgetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPasswordBinding(bindingComponent, view);
    }
    /**
     * Each observable marks only its own bit, and only on a whole-object change (fieldId 0). Other
     * property ids return false and schedule no rebind.
     */
    private boolean onChangeModelSubmitEnabled(ObservableBoolean modelSubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCodeText(ObservableField<String> modelCodeText, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModel(ForgetPassViewModel model, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCodeButtonEnabled(ObservableBoolean modelCodeButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public void setModel(ForgetPassViewModel Model) {
        // The model is registered as local field 3 first, so later changes on it are observed. A
        // null model drops the listener on the old one.
        updateRegistration(3, Model);
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCodeText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelCodeButtonEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModel((ForgetPassViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelSubmitEnabledGet = false;
        java.lang.String modelCodeTextGet = null;
        boolean modelCodeButtonEnabledGet = false;
        ObservableBoolean modelCodeButtonEnabled = null;
        android.view.View.OnClickListener modelSubmitClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelSendCodeClickAndroidViewViewOnClickListener = null;
        ObservableBoolean modelSubmitEnabled = null;
        ObservableField<String> modelCodeText = null;
        ForgetPassViewModel model = this.viewModel;
        // 0x1f means any bit. Each inner mask is its own bit plus 0x18 (model or all). For
        // example, 0x1a is codeText, model or all.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelSubmitEnabled = model.submitEnabled;
                }
                // Re-registered on every pass, because the model may now hold a different
                // observable instance or none.
                updateRegistration(0, modelSubmitEnabled);
                if (modelSubmitEnabled != null) {
                    modelSubmitEnabledGet = modelSubmitEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    modelCodeText = model.codeText;
                }
                updateRegistration(1, modelCodeText);
                if (modelCodeText != null) {
                    modelCodeTextGet = modelCodeText.get();
                }
            }
            // The listeners depend only on the model, so a change to one of its observables never
            // replaces them.
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    modelSubmitClickAndroidViewViewOnClickListener = model.getSubmitClick();
                    modelSendCodeClickAndroidViewViewOnClickListener = model.getSendCodeClick();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    modelCodeButtonEnabled = model.codeButtonEnabled;
                }
                updateRegistration(2, modelCodeButtonEnabled);
                if (modelCodeButtonEnabled != null) {
                    modelCodeButtonEnabledGet = modelCodeButtonEnabled.get();
                }
            }
        }
        // Both the phone field and the get-code button follow codeButtonEnabled. With no model, or a
        // null codeButtonEnabled, the value stays false and both are disabled.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.phoneInput.setEnabled(modelCodeButtonEnabledGet);
            this.getCodeButton.setEnabled(modelCodeButtonEnabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Likewise, the submit button is disabled when there is no model or submitEnabled is null.
            this.submitButton.setEnabled(modelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(modelSubmitClickAndroidViewViewOnClickListener);
            this.getCodeButton.setOnClickListener(modelSendCodeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The get-code button's label comes from codeText. A missing model or field sets it to
            // null.
            TextViewBindingAdapter.setText(this.getCodeButton, modelCodeTextGet);
        }
    }
}
