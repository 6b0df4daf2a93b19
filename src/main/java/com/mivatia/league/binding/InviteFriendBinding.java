/*
 * Holds typed references to the views of the layout tagged layout/activity_invitefriend_0: an
 * image, nick-name and invitation-code texts, and four share texts. The constructor captures them
 * once through sViewsWithIds. Nothing is bound from a model, so executeBindings only clears the
 * dirty flag, and content and click handling go through the public fields.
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

public class InviteFriendBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is the root; the seven ids take indexes 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.nickName, 2);
    sViewsWithIds.put(R.id.invitationCode, 3);
    sViewsWithIds.put(R.id.shareWeibo, 4);
    sViewsWithIds.put(R.id.shareWXCircle, 5);
    sViewsWithIds.put(R.id.shareWXFriend, 6);
    sViewsWithIds.put(R.id.shareQQ, 7);
  }

  // views
  private final LinearLayout rootLayout;
  public final ImageView image;
  public final TextView invitationCode;
  public final TextView nickName;
  public final TextView shareQQ;
  public final TextView shareWXCircle;
  public final TextView shareWXFriend;
  public final TextView shareWeibo;

  public InviteFriendBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observer slots, consistent with onFieldChange handling none.
    super(bindingComponent, root, 0);
    // 8 slots: the root plus the seven ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.image = (ImageView) bindings[1];
    this.invitationCode = (TextView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nickName = (TextView) bindings[2];
    this.shareQQ = (TextView) bindings[7];
    this.shareWXCircle = (TextView) bindings[5];
    this.shareWXFriend = (TextView) bindings[6];
    this.shareWeibo = (TextView) bindings[4];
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
  public static InviteFriendBinding bind(View view, DataBindingComponent bindingComponent) {
    // The expected tag names activity_invitefriend, not the class name, so the root must carry
    // exactly this string. Any other tag, or none, throws.
    if (!"layout/activity_invitefriend_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new InviteFriendBinding(bindingComponent, view);
  }
}
