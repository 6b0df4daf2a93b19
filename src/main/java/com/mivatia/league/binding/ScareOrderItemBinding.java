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

/**
 * Binds adapter_scare_order: one order row of ScareOrderListFragment. The root has the id
 * clickView and is the whole clickable row; statusView and btnView are the rows shown by order
 * status. It has no variables, so nothing is observed.
 */
public class ScareOrderItemBinding extends ViewDataBinding {
    public final LinearLayout clickView;

    public final ImageView image;

    public final TextView name;

    public final TextView jionInNum;

    public final TextView time;

    public final LinearLayout statusView;

    public final TextView endTime;

    public final TextView status;

    public final LinearLayout btnView;

    public final Button getPrizeBtn;

    public final TextView prizeStatus;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the ids take slots 1 to 10 and numBindings is 11.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.jionInNum, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.endTime, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.btnView, 8);
        sViewsWithIds.put(R.id.getPrizeBtn, 9);
        sViewsWithIds.put(R.id.prizeStatus, 10);
    }
    public ScareOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final int numBindings = 11;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() rejects this view from now on.
        this.clickView.setTag(null);
        this.image = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.jionInNum = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        this.statusView = (LinearLayout) bindings[5];
        this.endTime = (TextView) bindings[6];
        this.status = (TextView) bindings[7];
        this.btnView = (LinearLayout) bindings[8];
        this.getPrizeBtn = (Button) bindings[9];
        this.prizeStatus = (TextView) bindings[10];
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
    public static ScareOrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for adapter_scare_order throws here.
        if (!"layout/adapter_scare_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScareOrderItemBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
