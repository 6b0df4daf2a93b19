/*
 * Chooses the row layout for each item in the circle list and leaves the building of holders to
 * the owning fragment.
 */
package com.mivatia.league.view.circle;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mivatia.league.model.CircleModel;

import java.util.ArrayList;

class CircleListAdapter extends RecyclerArrayAdapter {
    final CircleListFragment owner;

    CircleListAdapter(CircleListFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getViewType reaches CircleListFragment.createViewHolder unchanged and
        // decides whether the image stub is inflated.
        return owner.createViewHolder(parent, viewType);
    }

    @Override
    public int getViewType(int position) {
        Object data = this.getItem(position);
        int dataType;
        if (data instanceof CircleModel) {
            // 1 for circles with images, 0 for text only
            ArrayList<CircleModel.CirclesImgModel> imgList = ((CircleModel) data).getCirclesImgList();
            // For example, a circle with three images gives 1, and one whose image list is null or
            // empty gives 0. Items that are not CircleModel keep the base adapter's type.
            dataType = imgList != null && imgList.size() != 0 ? 1 : 0;
        } else {
            dataType = super.getViewType(position);
        }

        return dataType;
    }
}
