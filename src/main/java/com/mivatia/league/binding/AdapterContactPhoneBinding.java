package com.mivatia.league.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

public class AdapterContactPhoneBinding extends android.a.o {

    private static final android.a.o.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.index, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.nickName, 4);
        sViewsWithIds.put(R.id.operateTV, 5);
    }

    public final ImageView image;
    public final TextView index;    
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AdapterContactPhoneBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.index = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[3];
        this.nickName = (TextView) bindings[4];
        this.operateTV = (TextView) bindings[5];
        a(root);
        e();
    }

    public static AdapterContactPhoneBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/adapter_contact_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterContactPhoneBinding(bindingComponent, view);
    }
    public final TextView name;
    public final TextView nickName;
    public final TextView operateTV;
    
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
