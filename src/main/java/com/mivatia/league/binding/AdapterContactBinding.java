package com.mivatia.league.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

public class AdapterContactBinding extends android.a.o {

    private static final android.a.o.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.index, 1);
        sViewsWithIds.put(R.id.clickView, 2);
        sViewsWithIds.put(R.id.headerImage, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.directorFans, 5);
    }

    public final ImageView directorFans;
    public final ImageView headerImage;
    public final TextView index;    public final LinearLayout clickView;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AdapterContactBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[2];
        this.directorFans = (ImageView) bindings[5];
        this.headerImage = (ImageView) bindings[3];
        this.index = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[4];
        a(root);
        e();
    }

    public static AdapterContactBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/adapter_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterContactBinding(bindingComponent, view);
    }
    public final TextView name;
    
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
