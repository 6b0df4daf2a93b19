/*
 * Handles a tap on the header avatar by calling openUserIconGallery on the detail activity's view
 * model, which it reaches through the header holder.
 */
package com.mivatia.league.view.contact;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final ContactDetailHeaderHolder holder;

    AvatarClickListener(ContactDetailHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().openUserIconGallery();
    }
}
