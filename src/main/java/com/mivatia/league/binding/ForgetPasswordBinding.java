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
 * Binds activity_forget_password to a ForgetPassViewModel. Dirty bits: 0x1 is canGetCode, 0x2
 * buttonText, 0x4 canSubmit, 0x8 the model and 0x10 invalidate-all.
 */
public class ForgetPasswordBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final ClearEditText codeInput;

    public final ClearEditText passwordInput;

    public final ClearEditText phoneInput;

    public final SwitchCompat showPasswordSwitch;

    public final Button submitButton;

    /**
     * This field is private, so callers cannot reach the get-code button. Its state comes only
     * from the model.
     */
    private final Button getCodeButton;

    private ForgetPassViewModel viewModel;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the code field, the password field and the switch are found by id, in slots 4 to 6.
        // Slots 1 to 3 (phone, submit, get-code) are found by their binding tags, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.showPasswordSwitch, 6);
    }
    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Four local field ids are observed: 0 canGetCode, 1 buttonText, 2 canSubmit and 3 the
        // model. They must match the cases in onFieldChange.
        super(bindingComponent, root, 4);
        final int numBindings = 7;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.phoneInput = (ClearEditText) bindings[1];
        this.phoneInput.setTag(null);
        this.codeInput = (ClearEditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.getCodeButton = (Button) bindings[3];
        this.getCodeButton.setTag(null);
        this.passwordInput = (ClearEditText) bindings[5];
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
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
    private boolean onChangeModelCanGetCode(ObservableBoolean modelCanGetCode, int fieldId) {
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
    private boolean onChangeModelButtonText(ObservableField<String> modelButtonText, int fieldId) {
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
    private boolean onChangeModelCanSubmit(ObservableBoolean modelCanSubmit, int fieldId) {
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
                return onChangeModelCanGetCode((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelButtonText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelCanSubmit((ObservableBoolean) object, fieldId);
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
        boolean modelCanGetCodeGet = false;
        java.lang.String modelButtonTextGet = null;
        boolean modelCanSubmitGet = false;
        ObservableBoolean modelCanSubmit = null;
        android.view.View.OnClickListener modelSubmitClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelSendCodeClickAndroidViewViewOnClickListener = null;
        ObservableBoolean modelCanGetCode = null;
        ObservableField<String> modelButtonText = null;
        ForgetPassViewModel model = this.viewModel;
        // 0x1f means any bit. Each inner mask is its own bit plus 0x18 (model or all). For
        // example, 0x1a is buttonText, model or all.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelCanGetCode = model.submitEnabled;
                }
                // Re-registered on every pass, because the model may now hold a different
                // observable instance or none.
                updateRegistration(0, modelCanGetCode);
                if (modelCanGetCode != null) {
                    modelCanGetCodeGet = modelCanGetCode.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    modelButtonText = model.codeText;
                }
                updateRegistration(1, modelButtonText);
                if (modelButtonText != null) {
                    modelButtonTextGet = modelButtonText.get();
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
                    modelCanSubmit = model.codeButtonEnabled;
                }
                updateRegistration(2, modelCanSubmit);
                if (modelCanSubmit != null) {
                    modelCanSubmitGet = modelCanSubmit.get();
                }
            }
        }
        // Both the phone field and the submit button follow canSubmit. With no model, or a null
        // canSubmit, the value stays false and both are disabled.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.phoneInput.setEnabled(modelCanSubmitGet);
            this.submitButton.setEnabled(modelCanSubmitGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Likewise, the button is disabled when there is no model or canGetCode is null.
            this.getCodeButton.setEnabled(modelCanGetCodeGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.getCodeButton.setOnClickListener(modelSubmitClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(modelSendCodeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The submit button's label comes from buttonText. A missing model or field sets it to
            // null.
            TextViewBindingAdapter.setText(this.submitButton, modelButtonTextGet);
        }
    }
}
