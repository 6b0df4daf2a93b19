/*
 * Binding for the contact list item that resolves five views by id (the index text, the clickable
 * row, the header image, the name and a second image) and exposes them for the adapter to fill. It
 * has no variables or observables, so the dirty flag only records whether an empty executeBindings
 * pass is still pending.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;

public class AdapterContactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in bindings; slot 0 is the root LinearLayout.
     */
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
    /**
     * Starts at -1; the constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AdapterContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six entries: the root plus the five id views from the static map.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.clickView = (LinearLayout) bindings[2];
        this.directorFans = (ImageView) bindings[5];
        this.headerImage = (ImageView) bindings[3];
        this.index = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static AdapterContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's, so a mismatched view fails here rather
        // than at a later cast.
        if (!"layout/adapter_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterContactBinding(bindingComponent, view);
    }
    public final TextView name;
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; this only clears the flags under the lock.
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Always false, because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
