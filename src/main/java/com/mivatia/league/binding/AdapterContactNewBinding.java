/*
 * Binding for the new-contact item layout that locates six views by id (a clickable row, an image,
 * content, friend and fan counts, and an operate button) and hands them to the adapter as public
 * fields. It has no variables or observables, so a binding pass only clears the pending flag.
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

public class AdapterContactNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 1 to 6 map to slots in bindings; the root FrameLayout sits in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clickView, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.friendNum, 4);
        sViewsWithIds.put(R.id.fansNum, 5);
        sViewsWithIds.put(R.id.operateBtn, 6);
    }

    public final TextView content;
    public final TextView fansNum;
    public final TextView friendNum;
    public final ImageView image;
    public final TextView operateBtn;    public final LinearLayout clickView;
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public AdapterContactNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six id views, one more than the highest index, 6, in the
        // static map.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[1];
        this.content = (TextView) bindings[3];
        this.fansNum = (TextView) bindings[5];
        this.friendNum = (TextView) bindings[4];
        this.image = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.operateBtn = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static AdapterContactNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's tag is accepted; any other tag, including null, throws.
        if (!"layout/adapter_contact_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterContactNewBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; the flags are reset to 0 so hasPendingBindings
        // returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
