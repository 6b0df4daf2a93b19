package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.view.home.UIGalleryActivity;
import com.mivatia.league.view.widget.MultiImageView;

import java.util.ArrayList;

/**
 * Row's image grid: opens the gallery at the tapped image over the same list of URLs.
 */
class ImageClickListener implements MultiImageView.OnItemClickListener {
    final CircleListFragment.CircleListViewHolder holder;
    final ArrayList<String> imageUrls;

    ImageClickListener(CircleListFragment.CircleListViewHolder holder, ArrayList<String> imageUrls) {
        this.holder = holder;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onItemClick(View view, int index) {
        UIGalleryActivity.start(holder.owner.getActivity(), index, imageUrls, true);
    }
}
