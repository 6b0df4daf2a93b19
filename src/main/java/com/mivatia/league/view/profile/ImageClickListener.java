/*
 * Opens UIGalleryActivity at the tapped image's position, starting it from the activity held by
 * the row's view holder and passing the image list this listener was created with.
 */
package com.mivatia.league.view.profile;

import android.view.View;

import com.mivatia.league.view.home.UIGalleryActivity;
import com.mivatia.league.view.widget.MultiImageView;

import java.util.ArrayList;

class ImageClickListener implements MultiImageView.OnItemClickListener {

    private final CirclesfavlstActivity.CirclesViewHolder holder;
    private final ArrayList images;

    ImageClickListener(CirclesfavlstActivity.CirclesViewHolder holder, ArrayList images) {
        this.holder = holder;
        this.images = images;
    }

    @Override
    public void onItemClick(View view, int position) {
        UIGalleryActivity.start(holder.activity, position, images, true);
    }
}
