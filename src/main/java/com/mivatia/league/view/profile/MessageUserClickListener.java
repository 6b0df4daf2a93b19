/*
 * Opens the sender's contact detail when the user part of a message item is tapped, acting only
 * for MessageType 2 and doing nothing for other types.
 */
package com.mivatia.league.view.profile;

import android.view.View;

import com.mivatia.league.model.MessagecenterModel;

/**
 * 打开用户消息
 */
class MessageUserClickListener implements View.OnClickListener {
    private final MessagecenterModel model;
    private final MessageCenterActivity.MessageCenterViewHolder holder;

    MessageUserClickListener(MessageCenterActivity.MessageCenterViewHolder holder, MessagecenterModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (model.MessageType == 2) {
            //点击用户
            holder.activity.getViewModel().openContactDetail(model.UserId);
        }
    }
}
