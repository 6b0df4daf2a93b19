/*
 * Opens the image gallery when one image in a circle's multi-image grid is tapped.
 */
package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.view.home.UIGalleryActivity;
import com.mivatia.league.view.widget.MultiImageView;

import java.util.ArrayList;

class CircleImageItemClickListener implements MultiImageView.OnItemClickListener {
    final CircleImagesInflateListener parent;
    final ArrayList imageUrls;

    CircleImageItemClickListener(CircleImagesInflateListener parent, ArrayList imageUrls) {
        this.parent = parent;
        this.imageUrls = imageUrls;
    }

    /**
     * The index is the tapped image's position in the grid, and imageUrls is the same list the
     * grid was filled from, so the gallery opens on that image.
     */
    @Override
    public void onItemClick(View imageView, int index) {
        UIGalleryActivity.start(this.parent.activity, index, this.imageUrls, true);
    }
}
