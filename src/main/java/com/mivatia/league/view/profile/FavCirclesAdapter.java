/*
 * Supplies favourite-circle items to a RecyclerArrayAdapter, picking a view type for each item
 * from whether its circle has images and leaving holder creation to the owning activity, which
 * receives that type as viewType.
 */
package com.mivatia.league.view.profile;

import android.content.Context;
import android.view.ViewGroup;

import com.mivatia.league.model.CircleModel;

import java.util.ArrayList;

/**
 * 收藏的圈子信息
 */
class FavCirclesAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter {

    final CirclesfavlstActivity activity;

    FavCirclesAdapter(CirclesfavlstActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder creation is left to the activity and receives the value returned by getViewType.
        return activity.createViewHolder(parent, viewType);
    }

    @Override
    public int getViewType(int position) {
        Object item = getItem(position);
        if (item instanceof CircleModel) {
            CircleModel model = (CircleModel) item;
            ArrayList<CircleModel.CirclesImgModel> imgModel = model.getCirclesImgList();
            // Type 0 means the image list is null or empty, and type 1 means it has at least one
            // image; for example, a null list gives 0 and a two-image list gives 1.
            return (imgModel == null || imgModel.size() == 0) ? 0 : 1;
        }
        // Items that are not CircleModel fall back to the base adapter's view type.
        return super.getViewType(position);
    }
}
