package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mivatia.league.R;

/**
 * Binds adapter_circle. It has no variables; the only work in executeBindings() is passing on to the view stub
 * held at slot 6.
 */
public class AdapterCircleBinding extends ViewDataBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, is not listed; it is the only view whose tag is cleared in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clickView, 1);
    sViewsWithIds.put(R.id.headerImage, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.time, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.viewStubImage, 6);
    sViewsWithIds.put(R.id.operateView, 7);
    sViewsWithIds.put(R.id.transmit, 8);
    sViewsWithIds.put(R.id.comment, 9);
    sViewsWithIds.put(R.id.clickLike, 10);
  }
  private long dirtyFlags = -1L;
  // views
  public final com.draroro.view.widget.DrawableCenterTextView clickLike;
  public final android.widget.RelativeLayout clickView;
  public final com.draroro.view.widget.DrawableCenterTextView comment;
  public final android.widget.TextView content;
  public final android.widget.ImageView headerImage;
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView name;
  public final android.widget.LinearLayout operateView;
  public final android.widget.TextView time;
  public final com.draroro.view.widget.DrawableCenterTextView transmit;
  public final android.databinding.ViewStubProxy viewStubImage;

  public AdapterCircleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 11 slots: the root at 0 and the ten listed views at 1 to 10.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.clickLike = (com.draroro.view.widget.DrawableCenterTextView) bindings[10];
    this.clickView = (android.widget.RelativeLayout) bindings[1];
    this.comment = (com.draroro.view.widget.DrawableCenterTextView) bindings[9];
    this.content = (android.widget.TextView) bindings[5];
    this.headerImage = (android.widget.ImageView) bindings[2];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name = (android.widget.TextView) bindings[3];
    this.operateView = (android.widget.LinearLayout) bindings[7];
    this.time = (android.widget.TextView) bindings[4];
    this.transmit = (com.draroro.view.widget.DrawableCenterTextView) bindings[8];
    // Slot 6 holds a ViewStub, so it is wrapped here rather than cast like the other views.
    this.viewStubImage = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
    this.viewStubImage.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  public static AdapterCircleBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/adapter_circle_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdapterCircleBinding(bindingComponent, view);
  }

  // No observed fields in this layout.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Clears the dirty flags and forwards to the inflated stub's binding.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The snapshot is unused; only the reset matters for hasPendingBindings().
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Checked on every pass, so while getBinding() gives null nothing is forwarded, and once it
    // gives a value it is reached on the next pass.
    if (this.viewStubImage.getBinding() != null) {
      this.viewStubImage.getBinding().executePendingBindings();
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
    return false;
  }
}
