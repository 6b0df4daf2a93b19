/*
 * Praise button on a circle row. It passes that row's CircleModel to praiseCircle on the detail
 * activity's view model and checks no praise state itself.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.CircleModel;

class UserCirclePraiseClickListener implements View.OnClickListener {
    final ContactDetailActivity.ContactDetailViewHolder holder;
    final CircleModel model;

    UserCirclePraiseClickListener(ContactDetailActivity.ContactDetailViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().praiseCircle(model);
    }
}
