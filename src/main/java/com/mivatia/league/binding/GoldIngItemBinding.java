package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Binds adapter_gold_ing: one ongoing item of GoldActivity. The root has the id root and is the
 * whole clickable row. It has no variables, so nothing is observed.
 */
public class GoldIngItemBinding extends ViewDataBinding {
    public final LinearLayout root;

    public final ImageView image;

    public final TextView title;

    public final TextView price;

    public final TextView startTime;

    public final ProgressBar progressbar;

    public final TextView joinNum;

    public final TextView totalNum;

    public final Button grabBtn;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids take slots 1 to 8 and numBindings is 9.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.startTime, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.joinNum, 6);
        sViewsWithIds.put(R.id.totalNum, 7);
        sViewsWithIds.put(R.id.grabBtn, 8);
    }
    public GoldIngItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final int numBindings = 9;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() rejects this view from now on.
        this.root.setTag(null);
        this.image = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.price = (TextView) bindings[3];
        this.startTime = (TextView) bindings[4];
        this.progressbar = (ProgressBar) bindings[5];
        this.joinNum = (TextView) bindings[6];
        this.totalNum = (TextView) bindings[7];
        this.grabBtn = (Button) bindings[8];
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
    public static GoldIngItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for adapter_gold_ing throws here.
        if (!"layout/adapter_gold_ing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoldIngItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
