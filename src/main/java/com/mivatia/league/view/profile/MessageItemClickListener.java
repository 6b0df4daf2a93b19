/*
 * Routes a tap on a message-center item by its MessageType: 1 opens the linked circle, 2 opens the
 * new-contact screen, and any other type passes LinkUrl to openWeb only when LinkUrl is non-empty.
 */
package com.mivatia.league.view.profile;

import android.text.TextUtils;
import android.view.View;

import com.mivatia.league.model.MessagecenterModel;

/**
 * 查看内容
 * */
class MessageItemClickListener implements View.OnClickListener {

    private final MessagecenterModel model;
    private final MessageCenterActivity.MessageCenterViewHolder holder;

    MessageItemClickListener(MessageCenterActivity.MessageCenterViewHolder holder
            , MessagecenterModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Type 1 and type 2 messages never reach the URL branch, even when LinkUrl is set.
        if (model.MessageType == 1) {
            //转到群组
            holder.activity.getViewModel().openCircleDetail(model.Circles);
        } else if (model.MessageType == 2) {
            //转到我的好友
            holder.activity.getViewModel().openNewContact();
        }else if(!TextUtils.isEmpty(model.LinkUrl)){
            //打开网址
            holder.activity.getViewModel().openWeb(model.LinkUrl);
        }
    }
}
