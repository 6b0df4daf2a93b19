package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Binds adapter_dividend_list: one row of DividendListActivity: what was claimed and when. It has
 * no variables, so nothing is observed.
 */
public class DividendListItemBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final TextView content;

    public final TextView time;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids take slots 1 to 2 and numBindings is 3.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.time, 2);
    }
    public DividendListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final int numBindings = 3;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() rejects this view from now on.
        this.rootLayout.setTag(null);
        this.content = (TextView) bindings[1];
        this.time = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock. With no variables there is nothing to apply.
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
    public static DividendListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for adapter_dividend_list throws here.
        if (!"layout/adapter_dividend_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DividendListItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
