/*
 * Connects four clickable items of the settings layout to click listeners supplied by
 * SettingViewModel. setViewModel registers the model as observable slot 0, marks bit 1 and
 * requests a rebind. A later whole-object change of the model comes back through onFieldChange and
 * onChangeViewModel, which set the same bit. executeBindings() then reads the four listeners from
 * the model and sets them on the views. invalidateAll() sets bit 2, so the first pass also runs
 * before a model is set, and with no model every item gets a null listener.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mivatia.league.viewmodel.SettingViewModel;

public class SettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is placed by its binding tag rather than through an id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout aboutItem;
    public final LinearLayout clearCacheItem;
    public final Button logoutButton;
    public final LinearLayout feedbackItem;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    /**
     * Read once per pass in executeBindings() and replaced only through setViewModel.
     */
    private SettingViewModel mViewModel;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots: 0 is the root, 1 the clear-cache item, 2 the feedback item, 3 the about item and
        // 4 the logout button.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.aboutItem = (LinearLayout) bindings[3];
        // Clears the tag that mapBindings used to place this view in its slot.
        this.aboutItem.setTag(null);
        this.clearCacheItem = (LinearLayout) bindings[1];
        this.clearCacheItem.setTag(null);
        this.logoutButton = (Button) bindings[4];
        this.logoutButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.feedbackItem = (LinearLayout) bindings[2];
        this.feedbackItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new SettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeViewModel(SettingViewModel viewModel, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The model is registered under local id 0, the case onFieldChange(int, Object, int) routes to
     * onChangeViewModel, and bit 1 is then marked dirty.
     */
    public void setViewModel(SettingViewModel viewModel) {
        // Replacing the registration drops the listener on any earlier model, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SettingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        View.OnClickListener viewModelAboutClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelLogoutClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelClearCacheClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelFeedbackClickAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the null check and all four getters use the same model.
        SettingViewModel viewModel = this.mViewModel;
        // 3 covers bit 1 (view model) and bit 2 (invalidateAll()). With a null view model the four listeners
        // stay null.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            viewModelAboutClickAndroidViewViewOnClickListener = viewModel.getAboutClick();
            viewModelLogoutClickAndroidViewViewOnClickListener = viewModel.getLogoutClick();
            viewModelClearCacheClickAndroidViewViewOnClickListener = viewModel.getClearCacheClick();
            viewModelFeedbackClickAndroidViewViewOnClickListener = viewModel.getFeedbackClick();
        }
        // Applied whenever either bit is set, even with a null model; in that case any listener
        // from an earlier model is cleared.
        if ((dirtyFlags & 3) != 0) {
            this.aboutItem.setOnClickListener(viewModelAboutClickAndroidViewViewOnClickListener);
            this.clearCacheItem.setOnClickListener(viewModelClearCacheClickAndroidViewViewOnClickListener);
            this.logoutButton.setOnClickListener(viewModelLogoutClickAndroidViewViewOnClickListener);
            this.feedbackItem.setOnClickListener(viewModelFeedbackClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 sits outside the bit setViewModel uses, and the mask 3 in executeBindings()
            // covers both.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; the model can only be supplied through setViewModel.
        return false;
    }
}
