/*
 * Data binding for the bind-mobile layout that pushes a BaseVerifyViewModel into its views: the
 * mobile text, the send-code button's text and listener, and the submit button's listener and
 * enabled state. setViewModel and the two observables, sendButtonText and submitEnabled, set bits
 * in mDirtyFlags. requestRebind then schedules executeBindings, which clears the flags and updates
 * only the views whose bits are set. newMobile and authCode are looked up by id but are not bound
 * to anything.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.draroro.view.widget.ClearEditText;
import com.mivatia.league.R;
import com.mivatia.league.viewmodel.BaseVerifyViewModel;

public class ActivityBindMobileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bindings, each with its slot in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newMobile, 4);
        sViewsWithIds.put(R.id.authCode, 5);
    }

    public final ClearEditText authCode;
    public final EditText mobileField;
    public final Button sendCodeButton;
    /**
     * Bits: 0x1 means sendButtonText changed, 0x2 submitEnabled changed, 0x4 the view model was
     * replaced, and 0x8 a full invalidation; the constructor's invalidateAll overwrites the -1
     * start value with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final Button submitButton;
    public final ClearEditText newMobile;
    private BaseVerifyViewModel mViewModel;

    public ActivityBindMobileBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots: 0 for sendButtonText, 1 for submitEnabled and 2
        // for the view model, matching onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.authCode = (ClearEditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags on the bound views are cleared once the views are in bindings; setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.newMobile = (ClearEditText) bindings[4];
        this.mobileField = (EditText) bindings[1];
        this.mobileField.setTag(null);
        this.sendCodeButton = (Button) bindings[2];
        this.sendCodeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityBindMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Prevents binding a view that was inflated from another layout.
        if (!"layout/activity_bind_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindMobileBinding(bindingComponent, view);
    }

    /**
     * Like the two handlers below, this sets its flag only for fieldId 0, a change of the whole
     * observable; any other id is ignored and returns false.
     */
    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSendButtonText(ObservableField<String> ViewModelSendButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BaseVerifyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the model in slot 2 so its own change notifications reach onChangeViewModel, then
     * sets bit 0x4 and requests a rebind. setVariable returns false for every id, so this method
     * is the only way to supply the model.
     */
    public void setViewModel(BaseVerifyViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSendButtonText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((BaseVerifyViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so changes that arrive during the view
        // updates are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelUserMobile = null;
        android.view.View.OnClickListener ViewModelSubmitClickListener = null;
        ObservableField<String> ViewModelSendButtonText = null;
        ObservableBoolean ViewModelSubmitEnabled = null;
        android.view.View.OnClickListener ViewModelSendCodeClickListener = null;
        BaseVerifyViewModel ViewModel = mViewModel;
        java.lang.String ViewModelSendButtonTextGet = null;
        boolean ViewModelSubmitEnabledGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc (model replaced or full invalidation) covers the reads that are not
            // observable. userMobile is a plain field, so changing it alone does not update
            // mobileField until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
                // read ViewModel.userMobile
                ViewModelUserMobile = ViewModel.userMobile;
                // read ViewModel::submitClickListener()
                ViewModelSubmitClickListener = ViewModel.submitClickListener();
                // read ViewModel::sendCodeClickListener()
                ViewModelSendCodeClickListener = ViewModel.sendCodeClickListener();
            }

            // Mask 0xd adds the sendButtonText bit. Re-registering slot 0 on each pass moves the
            // listener to the current model's observable, or drops it when the model is null.
            // Example: if only sendButtonText changes, the flags are 0x1, so only this block and
            // the text update run, because 0x1 & 0xc and 0x1 & 0xe are both 0.
            if ((dirtyFlags & 0xdL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.sendButtonText
                    ViewModelSendButtonText = ViewModel.sendButtonText;
                }
                updateRegistration(0, ViewModelSendButtonText);

                if (ViewModelSendButtonText != null) {
                    // read ViewModel.sendButtonText.get()
                    ViewModelSendButtonTextGet = ViewModelSendButtonText.get();
                }
            }
            // Mask 0xe adds the submitEnabled bit; with no model or no observable, the button gets
            // false and is disabled.
            if ((dirtyFlags & 0xeL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.submitEnabled
                    ViewModelSubmitEnabled = ViewModel.submitEnabled;
                }
                updateRegistration(1, ViewModelSubmitEnabled);

                if (ViewModelSubmitEnabled != null) {
                    // read ViewModel.submitEnabled.get()
                    ViewModelSubmitEnabledGet = ViewModelSubmitEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(ViewModelSubmitClickListener);
            TextViewBindingAdapter.setText(this.mobileField, ViewModelUserMobile);
            this.sendCodeButton.setOnClickListener(ViewModelSendCodeClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.submitButton.setEnabled(ViewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, ViewModelSendButtonTextGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
