/*
 * Handles a tap on one picture of a circle post. It opens the gallery activity at the tapped
 * position with the post's whole image list, so the position indexes that list.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.view.home.UIGalleryActivity;
import com.mivatia.league.view.widget.MultiImageView;

import java.util.ArrayList;

class ContactImageClickListener implements MultiImageView.OnItemClickListener {
    final ContactDetailActivity.ContactDetailViewHolder holder;
    final ArrayList list;

    ContactImageClickListener(ContactDetailActivity.ContactDetailViewHolder holder, ArrayList list) {
        this.holder = holder;
        this.list = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        UIGalleryActivity.start(holder.activity, position, list, true);
    }
}
