/*
 * Wraps the circle-create layout so callers get its EasyRecyclerView without a lookup. The
 * constructor maps the tagged root and the recycler found by id into a two-slot array, clears the
 * root's tag, registers itself on the root and schedules a first rebind. That rebind has no data
 * to push and only resets the dirty bits.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mivatia.league.R;

/**
 * Binds activity_circle_create and exposes one EasyRecyclerView from slot 1. No variables are
 * declared, so nothing is observed and onFieldChange always returns false.
 */
public class CircleCreateBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final EasyRecyclerView recyclerView;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must agree with the bindings[1] cast below, and a different view type under this
        // id would fail that cast.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    public CircleCreateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final int numBindings = 2;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (EasyRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Swaps out the dirty bits under the lock and does nothing else, so hasPendingBindings
        // reports false afterwards until invalidateAll runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    public static CircleCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; otherwise a RuntimeException naming the tag is
        // thrown.
        if (!"layout/activity_circle_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleCreateBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
