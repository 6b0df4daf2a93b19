/*
 * Binds the layout inflated for the image-body view stub and hands callers its MultiImageView. The
 * constructor maps the tagged root and the view found by id into a two-slot array, clears the root
 * tag and schedules a rebind. No model is involved, so each rebind only clears the dirty bits.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivatia.league.R;
import com.mivatia.league.view.widget.MultiImageView;

public class ImageBodyViewStubBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final MultiImageView multiImageView;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id is spelled multiImagView, and its slot 1 is the one cast to MultiImageView in the
        // constructor.
        sViewsWithIds.put(R.id.multiImagView, 1);
    }
    public ImageBodyViewStubBinding(DataBindingComponent bindingComponent, View root) {
        // Zero fields are observed, and onFieldChange below returns false for any input.
        super(bindingComponent, root, 0);
        final int numBindings = 2;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiImageView = (MultiImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step, and no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    public static ImageBodyViewStubBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag; any other value, or none, throws a
        // RuntimeException.
        if (!"layout/viewstub_imgbody_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageBodyViewStubBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
