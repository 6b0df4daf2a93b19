/*
 * Maps the views of the scare-detail layout into public fields so callers can reach them without
 * findViewById, and binds no data into them. bind() checks the root's layout tag and only then
 * runs the constructor. The constructor lets mapBindings fill a 26-slot array from the id table in
 * the static block and casts each slot to its field. It ends with invalidateAll(), which sets the
 * single dirty bit and schedules a pass. executeBindings() only clears that bit, so
 * hasPendingBindings() stays true until that pass runs.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.mivatia.league.R;

/**
 * Binding for the layout tagged "layout/activity_scare_detail_0". It has no variables, so the only
 * dirty bit it uses is the one invalidateAll() sets.
 */
public class ScareDetailBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so these
     * ids take slots 1 to 25.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout imageTextView;
    public final TextView jionInNum;
    public final TextView luckyNum;
    public final TextView luckyNumTip;
    public final TextView luckyPeople;
    public final RelativeLayout luckyView;
    public final TextView name;
    public final TextView number;
    public final Button operationBtn;
    public final LinearLayout operationView;
    public final TextView price;
    public final ProgressBar progressbar;
    public final LinearLayout recordView;
    public final TextView resultDetail;
    public final TextView rightNum;
    public final LinearLayout rightNumLayout;
    public final RollPagerView roolPageView;
    public final TextView surplusNum;
    public final TextView totalNum;
    public final TextView winnerJoinNum;
    public final TextView winnerMore;
    public final TextView winnerNumbers;
    public final TextView winnerTime;
    public final TextView winnerTip;
    public final LinearLayout winnerView;
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the invalidateAll() call at the end of the constructor narrows it to bit 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.roolPageView, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.number, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.jionInNum, 6);
        sViewsWithIds.put(R.id.totalNum, 7);
        sViewsWithIds.put(R.id.surplusNum, 8);
        sViewsWithIds.put(R.id.rightNumLayout, 9);
        sViewsWithIds.put(R.id.rightNum, 10);
        sViewsWithIds.put(R.id.luckyView, 11);
        sViewsWithIds.put(R.id.luckyNumTip, 12);
        sViewsWithIds.put(R.id.luckyNum, 13);
        sViewsWithIds.put(R.id.resultDetail, 14);
        sViewsWithIds.put(R.id.luckyPeople, 15);
        sViewsWithIds.put(R.id.winnerView, 16);
        sViewsWithIds.put(R.id.winnerTip, 17);
        sViewsWithIds.put(R.id.winnerJoinNum, 18);
        sViewsWithIds.put(R.id.winnerTime, 19);
        sViewsWithIds.put(R.id.winnerNumbers, 20);
        sViewsWithIds.put(R.id.winnerMore, 21);
        sViewsWithIds.put(R.id.imageTextView, 22);
        sViewsWithIds.put(R.id.recordView, 23);
        sViewsWithIds.put(R.id.operationView, 24);
        sViewsWithIds.put(R.id.operationBtn, 25);
    }

    /**
     * The third super argument is the number of observable slots; 0 means nothing here is
     * observed, which matches onFieldChange always returning false.
     */
    public ScareDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 26 slots hold the root at 0 plus the 25 ids from the static block. For example,
        // R.id.name maps to 2, so bindings[2] is that view and is cast to TextView below; a view
        // whose type differs from its field's cast throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.imageTextView = (LinearLayout) bindings[22];
        this.jionInNum = (TextView) bindings[6];
        this.luckyNum = (TextView) bindings[13];
        this.luckyNumTip = (TextView) bindings[12];
        this.luckyPeople = (TextView) bindings[15];
        this.luckyView = (RelativeLayout) bindings[11];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag(root) then records this binding on the view
        // so it can be looked up from the root later.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[2];
        this.number = (TextView) bindings[4];
        this.operationBtn = (Button) bindings[25];
        this.operationView = (LinearLayout) bindings[24];
        this.price = (TextView) bindings[3];
        this.progressbar = (ProgressBar) bindings[5];
        this.recordView = (LinearLayout) bindings[23];
        this.resultDetail = (TextView) bindings[14];
        this.rightNum = (TextView) bindings[10];
        this.rightNumLayout = (LinearLayout) bindings[9];
        this.roolPageView = (RollPagerView) bindings[1];
        this.surplusNum = (TextView) bindings[8];
        this.totalNum = (TextView) bindings[7];
        this.winnerJoinNum = (TextView) bindings[18];
        this.winnerMore = (TextView) bindings[21];
        this.winnerNumbers = (TextView) bindings[20];
        this.winnerTime = (TextView) bindings[19];
        this.winnerTip = (TextView) bindings[17];
        this.winnerView = (LinearLayout) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns a new binding only when the view's tag equals this layout's tag string; any other
     * tag, including null, throws a RuntimeException naming that tag.
     */
    public static ScareDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_scare_detail_0".equals(view.getTag())) {
            return new ScareDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Nothing is bound, so the pass only clears the pending bit read above.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 outright rather than ORing it in; requestRebind() then schedules
            // executeBindings().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, which lasts from invalidateAll() until the next
            // executeBindings() pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller that nothing was set.
        return false;
    }
}
