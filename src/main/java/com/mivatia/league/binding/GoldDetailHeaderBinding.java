/*
 * Maps the gold-detail header layout to typed view fields. The constructor resolves the tagged
 * root and ten views found by id into an eleven-slot array and casts each slot to its field. The
 * binding carries no model, so executeBindings only resets the dirty bits, and callers fill in the
 * title, price, times, progress and counts through the public fields.
 */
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

public class GoldDetailHeaderBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final TextView hasGrabNumView;

    public final ImageView imageView;

    public final TextView joinNumView;

    public final TextView priceView;

    public final ProgressBar progressBar;

    public final TextView returnTimeView;

    public final TextView startTimeView;

    public final TextView statusView;

    public final TextView titleView;

    public final TextView totalNumView;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's number is the slot read in the constructor. For example, progressbar is slot 6
        // and is cast to ProgressBar for progressBar.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.startTime, 4);
        sViewsWithIds.put(R.id.returnTime, 5);
        sViewsWithIds.put(R.id.progressbar, 6);
        sViewsWithIds.put(R.id.joinNum, 7);
        sViewsWithIds.put(R.id.totalNum, 8);
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.hasGrabNum, 10);
    }
    public GoldDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so onFieldChange never has work to do and returns
        // false.
        super(bindingComponent, root, 0);
        final int numBindings = 11;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.hasGrabNumView = (TextView) bindings[10];
        this.imageView = (ImageView) bindings[1];
        this.joinNumView = (TextView) bindings[7];
        // Slot 0 is the LinearLayout root, found by its binding tag, and that tag is cleared once
        // the view is mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[6];
        this.returnTimeView = (TextView) bindings[5];
        this.startTimeView = (TextView) bindings[4];
        this.statusView = (TextView) bindings[9];
        this.titleView = (TextView) bindings[2];
        this.totalNumView = (TextView) bindings[8];
        setRootTag(root);
        // Sets bit 0x1 and requests the first rebind, which has nothing to write.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidateAll and the next executeBindings, since nothing else sets
        // bits here.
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
    public static GoldDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout out; any mismatch, null included, throws.
        if (!"layout/layout_header_gold_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoldDetailHeaderBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
