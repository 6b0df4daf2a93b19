package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Binds adapter_gold_order: one order row of GoldOrderFragment. The root has the id itemView and
 * is the whole clickable row. It has no variables, so nothing is observed.
 */
public class GoldOrderItemBinding extends ViewDataBinding {
    public final LinearLayout itemView;

    public final TextView title;

    public final TextView statusText;

    public final TextView startTime;

    public final TextView goldNumMine;

    public final TextView text1;

    public final TextView text2;

    public final Button goldBackBtn;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids take slots 1 to 7 and numBindings is 8.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.statusText, 2);
        sViewsWithIds.put(R.id.startTime, 3);
        sViewsWithIds.put(R.id.goldNumMine, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.text2, 6);
        sViewsWithIds.put(R.id.goldBackBtn, 7);
    }
    public GoldOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final int numBindings = 8;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.itemView = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() rejects this view from now on.
        this.itemView.setTag(null);
        this.title = (TextView) bindings[1];
        this.statusText = (TextView) bindings[2];
        this.startTime = (TextView) bindings[3];
        this.goldNumMine = (TextView) bindings[4];
        this.text1 = (TextView) bindings[5];
        this.text2 = (TextView) bindings[6];
        this.goldBackBtn = (Button) bindings[7];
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
    public static GoldOrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for adapter_gold_order throws here.
        if (!"layout/adapter_gold_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoldOrderItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
