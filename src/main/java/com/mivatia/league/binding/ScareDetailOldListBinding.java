/*
 * Exposes the old-list layout's recycler view as a field and binds no data. bind() accepts only a
 * root tagged with this layout's tag. The constructor maps a two-slot array, with the root at 0
 * and recyclerView at 1. invalidateAll() leaves one dirty bit, which executeBindings() clears.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mivatia.league.R;

public class ScareDetailOldListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EasyRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slot 1 in the array that mapBindings returns; slot 0 is always the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public ScareDetailOldListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cast throws ClassCastException if the view with this id is not an EasyRecyclerView.
        this.recyclerView = (EasyRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ScareDetailOldListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and falls through to the exception.
        if ("layout/activity_scare_detail_old_list_0".equals(view.getTag())) {
            return new ScareDetailOldListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were passed to super, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // There are no expressions to apply; only the pending flag is reset, so hasPendingBindings() returns
            // false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit used; any nonzero value makes hasPendingBindings() true.
            this.mDirtyFlags = 1;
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
