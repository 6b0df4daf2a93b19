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
 * Binds adapter_scare_detail: one participation record of ScareDetailListActivity: avatar,
 * nickname, area, count and time. It has no variables, so nothing is observed.
 */
public class ScareDetailItemBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final ImageView image;

    public final TextView content;

    public final TextView area;

    public final TextView joinNum;

    public final TextView time;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids take slots 1 to 5 and numBindings is 6.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.area, 3);
        sViewsWithIds.put(R.id.joinNum, 4);
        sViewsWithIds.put(R.id.time, 5);
    }
    public ScareDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final int numBindings = 6;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() rejects this view from now on.
        this.rootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.content = (TextView) bindings[2];
        this.area = (TextView) bindings[3];
        this.joinNum = (TextView) bindings[4];
        this.time = (TextView) bindings[5];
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
    public static ScareDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for adapter_scare_detail throws here.
        if (!"layout/adapter_scare_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScareDetailItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
