/*
 * Binds a footer layout and exposes nineteen views found by id under a root LinearLayout. The
 * fields come in two sets: readyView with two numbered item rows, each with an image, price and
 * start time, and doneView with more, doneViewItem and an unnumbered image, status, title, price,
 * start time, join count and lucky people text. Nothing is bound, so callers fill the public
 * fields themselves. The only state is the dirty flag, which invalidateAll() raises and
 * executeBindings() clears.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Exposes the footer's views with no bound data, so executeBindings() only clears the flags.
 */
public class LayoutFooterGoldBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Filled once in the static block, it maps each id to its index in the array that
     * mapBindings() returns.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout doneView;
    public final LinearLayout doneViewItem;
    public final ImageView image;
    public final ImageView image1;
    public final ImageView image2;
    public final TextView joinNum;
    public final TextView luckyPeople;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final ImageView more;
    public final TextView price;
    public final TextView price1;
    public final TextView price2;
    public final LinearLayout readyItemView1;
    public final LinearLayout readyItemView2;
    public final FrameLayout readyView;
    public final TextView startTime;
    public final TextView startTime1;
    public final TextView startTime2;
    public final TextView status;
    public final TextView title;
    // View ids mapped to their index in the array of bound views
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 19 without gaps and index 0 is left for the root, which is why the
        // constructor asks for 20 slots.
        sViewsWithIds.put(R.id.readyView, 1);
        sViewsWithIds.put(R.id.readyItemView1, 2);
        sViewsWithIds.put(R.id.image1, 3);
        sViewsWithIds.put(R.id.price1, 4);
        sViewsWithIds.put(R.id.startTime1, 5);
        sViewsWithIds.put(R.id.readyItemView2, 6);
        sViewsWithIds.put(R.id.image2, 7);
        sViewsWithIds.put(R.id.price2, 8);
        sViewsWithIds.put(R.id.startTime2, 9);
        sViewsWithIds.put(R.id.doneView, 10);
        sViewsWithIds.put(R.id.more, 11);
        sViewsWithIds.put(R.id.doneViewItem, 12);
        sViewsWithIds.put(R.id.image, 13);
        sViewsWithIds.put(R.id.status, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.price, 16);
        sViewsWithIds.put(R.id.startTime, 17);
        sViewsWithIds.put(R.id.joinNum, 18);
        sViewsWithIds.put(R.id.luckyPeople, 19);
    }
    
    public LayoutFooterGoldBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        
        // Overwritten by invalidateAll() at the end of the constructor, so -1 is never seen once
        // construction returns.
        this.dirtyFlags = -1L;
        
        // Asking for fewer than 20 slots would make the reads of indexes up to 19 below fail.
        Object[] views = mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds);
        
        this.doneView = ((LinearLayout)views[10]);
        this.doneViewItem = ((LinearLayout)views[12]);
        this.image = ((ImageView)views[13]);
        
        this.image1 = ((ImageView)views[3]);
        this.image2 = ((ImageView)views[7]);
        
        this.joinNum = ((TextView)views[18]);
        this.luckyPeople = ((TextView)views[19]);
        
        this.rootLayout = ((LinearLayout)views[0]);
        // Clears the layout tag that bind() checks, once the views are mapped.
        this.rootLayout.setTag(null);
        
        this.more = ((ImageView)views[11]);
        
        this.price = ((TextView)views[16]);
        this.price1 = ((TextView)views[4]);
        this.price2 = ((TextView)views[8]);
        
        this.readyItemView1 = ((LinearLayout)views[2]);
        this.readyItemView2 = ((LinearLayout)views[6]);
        this.readyView = ((FrameLayout)views[1]);
        
        this.startTime = ((TextView)views[17]);
        this.startTime1 = ((TextView)views[5]);
        this.startTime2 = ((TextView)views[9]);
        
        this.status = ((TextView)views[14]);
        this.title = ((TextView)views[15]);
        // Both calls come after every field is set, since invalidateAll() next schedules a rebind.
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutFooterGoldBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Any other tag, null included, throws before the constructor runs.
        if (!"layout/layout_footer_gold_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFooterGoldBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the constructor passes 0 local fields), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Nothing else is updated; hasPendingBindings() returns false afterwards until invalidateAll() sets 1 again.
            this.dirtyFlags = 0L;

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the -1 from the constructor, so hasPendingBindings() returns
            // true.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            boolean result = this.dirtyFlags != 0L;
            return result;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }
}
