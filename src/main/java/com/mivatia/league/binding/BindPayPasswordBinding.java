/*
 * Connects the pay-password layout to a BindPayPassowrdModel. The constructor locates the root,
 * four ClearEditText inputs and the send-code button, and setModel then registers the model so
 * that its changes come back through onFieldChange. Those callbacks set dirty bits and request a
 * rebind. executeBindings consumes the bits and pushes codeText and the send-code listener into
 * the button, while the inputs are left to callers.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draroro.view.widget.ClearEditText;
import com.mivatia.league.R;
import com.mivatia.league.viewmodel.BindPayPassowrdModel;

/**
 * Binds activity_bind_pay_passowrd to a BindPayPassowrdModel. Dirty bits: 0x1 is the model, 0x2
 * its codeText field, 0x4 invalidate-all.
 */
public class BindPayPasswordBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final ClearEditText authCodeInput;

    public final ClearEditText confirmPasswordInput;

    public final ClearEditText mobileInput;

    public final ClearEditText newPasswordInput;

    public final Button getCodeButton;

    private BindPayPassowrdModel model;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4. The methods only
     * read or change it inside synchronized(this).
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the four inputs are found by id. Slot 1, the send-code button, is not listed here and
        // is found by its binding tag instead. Slot 0 is the root.
        sViewsWithIds.put(R.id.mobile, 2);
        sViewsWithIds.put(R.id.authCode, 3);
        sViewsWithIds.put(R.id.newPassword, 4);
        sViewsWithIds.put(R.id.configPasswrod, 5);
    }
    public BindPayPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Two local field ids are observed: 0 for the model itself and 1 for model.codeText. These
        // must match the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final int numBindings = 6;
        // Each slot index is what the casts below read, and a view of another type in a slot fails
        // its cast.
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.authCodeInput = (ClearEditText) bindings[3];
        this.confirmPasswordInput = (ClearEditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileInput = (ClearEditText) bindings[2];
        this.newPasswordInput = (ClearEditText) bindings[4];
        this.getCodeButton = (Button) bindings[1];
        this.getCodeButton.setTag(null);
        setRootTag(root);
        // Runs the first pass with bit 0x4, so before setModel is called the button gets a null
        // text and a null listener.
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can only be supplied through setModel.
        return false;
    }
    public static BindPayPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_bind_pay_passowrd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindPayPasswordBinding(bindingComponent, view);
    }
    private boolean onChangeModelCodeText(ObservableField<String> modelCodeText, int fieldId) {
        // Only fieldId 0 sets the codeText bit and returns true, which is what lets the base class
        // request a rebind; every other id is ignored.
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
    private boolean onChangeModel(BindPayPassowrdModel model, int fieldId) {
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
    public void setModel(BindPayPassowrdModel Model) {
        // Moves the local field 0 observer from the old model to the new one before the new model
        // is stored.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BindPayPassowrdModel) object, fieldId);
            case 1 :
                return onChangeModelCodeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // view updates sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelCodeTextGet = null;
        BindPayPassowrdModel model = this.model;
        android.view.View.OnClickListener modelSendCodeClickAndroidViewViewOnClickListener = null;
        ObservableField<String> modelCodeText = null;
        // 0x7 is model, codeText or all. Re-registering local field 1 makes the observer follow
        // model.codeText when the model is replaced, and a null model leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                modelCodeText = model.codeText;
            }
            updateRegistration(1, modelCodeText);
            if (modelCodeText != null) {
                modelCodeTextGet = modelCodeText.get();
            }
        }
        // 0x5 is model or all. A codeText change alone sets 0x2, and 0x2 & 0x5 is 0, so the
        // listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                modelSendCodeClickAndroidViewViewOnClickListener = model.getSendCodeClick();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.getCodeButton, modelCodeTextGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.getCodeButton.setOnClickListener(modelSendCodeClickAndroidViewViewOnClickListener);
        }
    }
}
