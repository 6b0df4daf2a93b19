/*
 * Holds the prize layout's image, title and two buttons, found by id, and binds no values into
 * them. The constructor reserves one observable slot, and onFieldChange routes slot 0 to
 * onChangeViewModel. That method sets bit 1 and reports true only for field id 0. invalidateAll()
 * sets bit 2 instead, and executeBindings() clears all bits without touching any view.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;
import com.mivatia.league.viewmodel.ScarePrizeViewModel;

public class ScarePrizeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    public final Button leftButton;
    private final LinearLayout rootLayout;
    public final Button rightButton;
    public final TextView title;
    private long mDirtyFlags = -1;

    static {
        // These ids take slots 1 to 4; leftBtn and rightBtn are the ids behind the leftButton and
        // rightButton fields.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.leftBtn, 3);
        sViewsWithIds.put(R.id.rightBtn, 4);
    }

    public ScarePrizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: the root plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.leftButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightButton = (Button) bindings[4];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ScarePrizeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_scare_prize_0".equals(view.getTag())) {
            return new ScarePrizeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeViewModel(ScarePrizeViewModel viewModel, int fieldId) {
        // Field id 0 is the whole-object change; any other field id returns false and leaves the
        // flags unchanged.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists, matching the 1 passed to super; every other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ScarePrizeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is distinct from the model's bit 1, so both causes can be pending at once;
            // hasPendingBindings() is true for either.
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
        return false;
    }
}
