/*
 * Holds typed references to a RollPagerView, a TabLayout and a ViewPager in the layout tagged
 * layout/activity_scare_0, captured once in the constructor. Nothing is bound from a model, so
 * executeBindings only clears the dirty flag, and callers set these views up through the public
 * fields.
 */
package com.mivatia.league.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.rollviewpager.RollPagerView;
import com.mivatia.league.R;

public class ActivityScareBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The id is R.id.roolPageView while the field is rollPageView; both spellings are used as
    // written.
    sViewsWithIds.put(R.id.roolPageView, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
  }

  // views
  private final LinearLayout rootLayout;
  public final RollPagerView rollPageView;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  public ActivityScareBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observer slots, consistent with onFieldChange handling none.
    super(bindingComponent, root, 0);
    // 4 slots: the root at 0 and the three ids at 1 to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rollPageView = (RollPagerView) bindings[1];
    this.tabLayout = (TabLayout) bindings[2];
    this.viewPager = (ViewPager) bindings[3];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  private long dirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used; it just marks that one pass is due.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags so hasPendingBindings turns false; no view is written.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  public static ActivityScareBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this layout tag; any other tag, or none, throws.
    if (!"layout/activity_scare_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityScareBinding(bindingComponent, view);
  }
}
