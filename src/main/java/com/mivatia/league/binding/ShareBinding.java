/*
 * Gives direct access to the share layout's four share entries and its divider, all found by id,
 * with nothing bound into them. bind() checks the root tag and the constructor maps six slots. The
 * one dirty bit set by invalidateAll() is only cleared by executeBindings().
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

public class ShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View divider;
    public final TextView shareQQ;
    public final TextView shareWXCircle;
    public final TextView shareWXFriend;
    public final TextView shareWeibo;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The view with id R.id.view goes to slot 1, which the constructor stores in the divider
        // field.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.shareWeibo, 2);
        sViewsWithIds.put(R.id.shareWXCircle, 3);
        sViewsWithIds.put(R.id.shareWXFriend, 4);
        sViewsWithIds.put(R.id.shareQQ, 5);
    }

    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareQQ = (TextView) bindings[5];
        this.shareWXCircle = (TextView) bindings[3];
        this.shareWXFriend = (TextView) bindings[4];
        this.shareWeibo = (TextView) bindings[2];
        // Cast to plain View, so a view of any type with that id is accepted.
        this.divider = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact layout tag matches; a null tag throws with "null" in the message.
        if ("layout/activity_share_0".equals(view.getTag())) {
            return new ShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // There are no expressions; the flags are only reset, so hasPendingBindings() returns false until invalidateAll()
            // runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the only thing to track is whether a pass is due.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
