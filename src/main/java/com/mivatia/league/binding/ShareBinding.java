package com.mivatia.league.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

/**
 * Binding for "layout/activity_share_0", with no variables and only view references.
 */
public class ShareBinding extends android.a.o {
    private static final android.a.o.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View divider;
    public final TextView shareQQ;
    public final TextView shareWXCircle;
    public final TextView shareWXFriend;
    public final TextView shareWeibo;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The view with id "view" is exposed as the field divider.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.shareWeibo, 2);
        sViewsWithIds.put(R.id.shareWXCircle, 3);
        sViewsWithIds.put(R.id.shareWXFriend, 4);
        sViewsWithIds.put(R.id.shareQQ, 5);
    }

    public ShareBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 plus the five mapped views.
        Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareQQ = (TextView) bindings[5];
        this.shareWXCircle = (TextView) bindings[3];
        this.shareWXFriend = (TextView) bindings[4];
        this.shareWeibo = (TextView) bindings[2];
        this.divider = (View) bindings[1];
        a(root);
        e();
    }

    public static ShareBinding bind(View view, android.a.d bindingComponent) {
        if ("layout/activity_share_0".equals(view.getTag())) {
            return new ShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // There are no expressions; the flags are only reset, so f() returns false until e()
            // runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        i();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
