/*
 * Holds typed references to every named view of the scare-detail header, whose root is a
 * ScrollView. The constructor maps the tagged root and 22 views found by id into a 23-slot array,
 * casts each slot to its field, registers the binding on the root and requests a rebind. No model
 * is bound, so executeBindings only clears the dirty bits, and callers set the pager, progress
 * bar, counts and winner texts.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.mivatia.league.R;

public class ScareDetailHeaderBinding extends ViewDataBinding {
    private final ScrollView rootScrollView;

    public final TextView joinInNumView;

    public final TextView luckyNumView;

    public final RelativeLayout luckyLayout;

    public final TextView luckyNumTipView;

    public final TextView resultDetailView;

    public final TextView luckyPeopleView;

    public final LinearLayout imageTextLayout;

    public final TextView nameView;

    public final TextView numberView;

    public final TextView priceView;

    public final ProgressBar progressBar;

    public final LinearLayout recordLayout;

    public final TextView rightNumView;

    public final LinearLayout rightNumLayout;

    public final RollPagerView rollPageView;

    public final TextView surplusNumView;

    public final TextView totalNumView;

    public final TextView winnerJoinNumView;

    public final TextView winnerMoreView;

    public final TextView winnerNumbersView;

    public final TextView winnerTimeView;

    public final TextView winnerTipView;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids are used as spelled, such as roolPageView and jionInNum, and several map to
        // differently named fields. roolPageView goes to rollPageView, jionInNum to joinInNumView,
        // luckyView to luckyLayout, imageTextView to imageTextLayout and recordView to
        // recordLayout.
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
        sViewsWithIds.put(R.id.winnerTip, 16);
        sViewsWithIds.put(R.id.winnerJoinNum, 17);
        sViewsWithIds.put(R.id.winnerTime, 18);
        sViewsWithIds.put(R.id.winnerNumbers, 19);
        sViewsWithIds.put(R.id.winnerMore, 20);
        sViewsWithIds.put(R.id.imageTextView, 21);
        sViewsWithIds.put(R.id.recordView, 22);
    }
    public ScareDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 23 slots are the root at 0 plus ids 1 to 22. Adding a view needs this count raised
        // along with both an id entry and a cast.
        final int numBindings = 23;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.imageTextLayout = (LinearLayout) bindings[21];
        this.joinInNumView = (TextView) bindings[6];
        this.luckyNumView = (TextView) bindings[13];
        this.luckyNumTipView = (TextView) bindings[12];
        this.luckyPeopleView = (TextView) bindings[15];
        // Slot 11 is a RelativeLayout, unlike the LinearLayout slots 9, 21 and 22, and a layout
        // change to any of these types breaks its cast.
        this.luckyLayout = (RelativeLayout) bindings[11];
        this.rootScrollView = (ScrollView) bindings[0];
        // The root is the only view found by binding tag, so it is the only tag cleared.
        this.rootScrollView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.numberView = (TextView) bindings[4];
        this.priceView = (TextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[5];
        this.recordLayout = (LinearLayout) bindings[22];
        this.resultDetailView = (TextView) bindings[14];
        this.rightNumView = (TextView) bindings[10];
        this.rightNumLayout = (LinearLayout) bindings[9];
        // Slot 1 holds the RollPagerView, and the cast fails if the layout puts another view type
        // under roolPageView.
        this.rollPageView = (RollPagerView) bindings[1];
        this.surplusNumView = (TextView) bindings[8];
        this.totalNumView = (TextView) bindings[7];
        this.winnerJoinNumView = (TextView) bindings[17];
        this.winnerMoreView = (TextView) bindings[20];
        this.winnerNumbersView = (TextView) bindings[19];
        this.winnerTimeView = (TextView) bindings[18];
        this.winnerTipView = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, and no view is written.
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
            // 0x1 is the only bit this binding uses, and it stands for invalidate-all.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    public static ScareDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or a null one, throws, so only this header layout is accepted.
        if (!"layout/layout_header_scare_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScareDetailHeaderBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
