package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Binds adapter_scare: one item of ScareListFragment. The root has the id clickView and is the
 * whole clickable row. It has no variables, so nothing is observed.
 */
public class ScareItemBinding extends ViewDataBinding {
    public final LinearLayout clickView;

    public final ImageView image;

    public final TextView name;

    public final TextView number;

    public final TextView price;

    public final ProgressBar progressbar;

    public final TextView jionInNum;

    public final TextView totalNum;

    public final TextView surplusNum;

    public final TextView operateBtn;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids take slots 1 to 9 and numBindings is 10.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.jionInNum, 6);
        sViewsWithIds.put(R.id.totalNum, 7);
        sViewsWithIds.put(R.id.surplusNum, 8);
        sViewsWithIds.put(R.id.operateBtn, 9);
    }
    public ScareItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final int numBindings = 10;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() rejects this view from now on.
        this.clickView.setTag(null);
        this.image = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.number = (TextView) bindings[3];
        this.price = (TextView) bindings[4];
        this.progressbar = (ProgressBar) bindings[5];
        this.jionInNum = (TextView) bindings[6];
        this.totalNum = (TextView) bindings[7];
        this.surplusNum = (TextView) bindings[8];
        this.operateBtn = (TextView) bindings[9];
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
    public static ScareItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for adapter_scare throws here.
        if (!"layout/adapter_scare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScareItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
