/*
 * Repost button on a circle row. It asks for confirmation with a 是/否 dialog. Only the confirm
 * listener forwards the circle, and the cancel listener does nothing.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.draroro.util.DialogUtil;
import com.mivatia.league.model.CircleModel;

class RepostClickListener implements View.OnClickListener {
    final ContactDetailActivity.ContactDetailViewHolder holder;
    final CircleModel model;

    RepostClickListener(ContactDetailActivity.ContactDetailViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showConfirmDialog(holder.activity, null, "是否转发", "是",
                new RepostConfirmListener(this), "否",
                new RepostCancelListener(this));
    }
}
