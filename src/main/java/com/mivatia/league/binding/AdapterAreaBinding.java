/*
 * Data-binding class for the adapter_area layout, a root LinearLayout holding one TextView. It
 * binds no variables, so its only state is a dirty flag: the constructor maps the views and calls
 * invalidateAll(), which sets the flag and asks for a rebind, and the next executeBindings() pass
 * clears it.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mivatia.league.R;

public class AdapterAreaBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the name view is found by id; slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.name, 1);
  }
  private long dirtyFlags = -1L;
  // views
  public final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView name;

  public AdapterAreaBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: the root at 0 and name at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that bind() checks for.
    this.rootLayout.setTag(null);
    this.name = (android.widget.TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public static AdapterAreaBinding bind(View view, DataBindingComponent bindingComponent) {
    // Guards against binding a view inflated from another layout.
    if (!"layout/adapter_area_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdapterAreaBinding(bindingComponent, view);
  }

  // No observed fields in this layout.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Clears the dirty flags; nothing is bound.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The snapshot is unused; clearing the flag is what makes hasPendingBindings() return false.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }

  // Marks every binding as dirty.
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Whether any binding is still dirty.
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }
}
