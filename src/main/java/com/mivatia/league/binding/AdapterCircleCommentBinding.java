/*
 * View binding for the circle-comment item layout. It looks up five views by id and exposes them,
 * so adapters set the content, header image, name and time directly. It has no variables or
 * observables, so executeBindings has nothing to update and only clears the pending flag.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatia.league.R;

public class AdapterCircleCommentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 of the bindings array; slot 0 holds the root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemView, 1);
        sViewsWithIds.put(R.id.headerImage, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.content, 5);
    }

    public final TextView content;
    public final ImageView headerImage;
    public final RelativeLayout itemView;
    public final TextView name;
    public final TextView time;    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public AdapterCircleCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots means nothing is registered, so onFieldChange only returns false.
        super(bindingComponent, root, 0);
        // mapBindings fills a 6-entry array; adding or removing an id view in the layout requires
        // changing both this size and the static map.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[5];
        this.headerImage = (ImageView) bindings[2];
        this.itemView = (RelativeLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static AdapterCircleCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout with a RuntimeException that names the tag
        // found.
        if (!"layout/adapter_circle_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCircleCommentBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag bit and schedules executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
