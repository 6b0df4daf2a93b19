/*
 * Binds one listener from UnionDoneViewModel and leaves unionRewardBalance for the caller to fill.
 * setViewModel registers the model in observable slot 0 and marks bit 1. A whole-object change of
 * the model returns through onFieldChange to onChangeViewModel, which marks the same bit. Either
 * that bit or bit 2 from invalidateAll() makes executeBindings() fetch getDoneClick() and set it
 * on confirmButton.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;
import com.mivatia.league.viewmodel.UnionDoneViewModel;

/**
 * Binding for "layout/activity_union_done_0". It forwards the view model's done click to
 * confirmButton.
 */
public class UnionDoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView unionRewardBalance;
    private final Button confirmButton;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    private UnionDoneViewModel mViewModel;

    static {
        // Only the balance view is found by id; confirmButton is placed by its binding tag, which
        // the constructor then clears.
        sViewsWithIds.put(R.id.unionReardBalance, 2);
    }

    public UnionDoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: root 0, confirmButton 1 and the balance view 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.unionRewardBalance = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static UnionDoneBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_union_done_0".equals(view.getTag())) {
            return new UnionDoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeViewModel(UnionDoneViewModel viewModel, int fieldId) {
        // Field id 0 ORs in bit 1 and returns true; any other field id is ignored.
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

    public void setViewModel(UnionDoneViewModel viewModel) {
        // Registering a new model in slot 0 replaces the listener on any earlier one, so only the
        // current model's changes mark bit 1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((UnionDoneViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener viewModelDoneClickAndroidViewViewOnClickListener = null;
        // Read once so the null check and the getter use the same model.
        UnionDoneViewModel viewModel = this.mViewModel;
        // 3 = bit 1 (view model) | bit 2 (invalidateAll()). A null view model leaves the listener null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelDoneClickAndroidViewViewOnClickListener = viewModel.getDoneClick();
        }
        // Runs even when the model is null, and then clears any listener set from an earlier
        // model.
        if ((dirtyFlags & 3) != 0) {
            this.confirmButton.setOnClickListener(viewModelDoneClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 leaves bit 1 to setViewModel; the mask 3 in executeBindings() accepts either.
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
        // Refuses every variable id; callers use setViewModel instead.
        return false;
    }
}
