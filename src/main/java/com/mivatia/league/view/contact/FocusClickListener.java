/*
 * Handler for the follow button in the contact detail header.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.draroro.util.DialogUtil;

class FocusClickListener implements View.OnClickListener {
    final ContactDetailHeaderHolder holder;

    FocusClickListener(ContactDetailHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // MyFocus 1 shows a confirmation dialog whose confirm button calls followUser. Any other
        // value calls followUser directly, so both paths end in the same view model method.
        if (holder.activity.getViewModel().user.MyFocus == 1) {
            DialogUtil.showConfirmDialog(holder.activity,
                    "确认取消关注",
                    null,
                    "确认",
                    new UnfollowConfirmListener(this),
                    "取消",
                    new UnfollowCancelListener(this)
            );
        } else
            holder.activity.getViewModel().followUser();
    }
}
