package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Binds adapter_dividend: one bonus record row of DividendActivity: the winner's avatar, what was
 * won and when. It has no variables, so nothing is observed.
 */
public class DividendItemBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final ImageView image;

    public final TextView content;

    public final TextView time;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids take slots 1 to 3 and numBindings is 4.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.time, 3);
    }
    public DividendItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final int numBindings = 4;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() rejects this view from now on.
        this.rootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.content = (TextView) bindings[2];
        this.time = (TextView) bindings[3];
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
    public static DividendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for adapter_dividend throws here.
        if (!"layout/adapter_dividend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DividendItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
