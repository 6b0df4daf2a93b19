/*
 * Binds the comment-add layout with no model. The constructor maps the root, a CheckBox and the
 * comment EditText into a three-slot array and exposes the two controls as public fields. No
 * variables are observed, so executeBindings only clears the dirty bits and callers drive the
 * views directly.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivatia.league.R;

public class CircleCommentAddBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;

    public final CheckBox checkBox;

    public final EditText commentInput;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both controls are found by id, and slot 0, the root, is found by its binding tag.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.comment, 2);
    }
    public CircleCommentAddBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final int numBindings = 3;
        Object[] bindings = mapBindings(bindingComponent, root, numBindings, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.commentInput = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Only takes and clears the dirty bits. After the first run hasPendingBindings stays false
        // until invalidateAll sets 0x1 again.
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
    public static CircleCommentAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact layout tag, null included, throws before a binding is
        // built.
        if (!"layout/activity_circle_comment_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleCommentAddBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
