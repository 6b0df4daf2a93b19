/*
 * List adapter for the contact detail screen. It hands holder creation to the activity and gives
 * each row a view type, so circle posts with pictures and those without get different layouts.
 */
package com.mivatia.league.view.contact;

import android.content.Context;
import android.view.ViewGroup;

import com.mivatia.league.model.CircleModel;

import java.util.ArrayList;

class ContactDetailAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter {
    final ContactDetailActivity activity;

    ContactDetailAdapter(ContactDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity's createViewHolder receives the viewType that getViewType picked, so both
        // sides must agree on the values 0 and 1.
        return activity.createViewHolder(parent, viewType);
    }

    @Override
    public int getViewType(int position) {
        // Worked case: a CircleModel with two images gives 1, and one whose list is null or empty
        // gives 0. Any item that is not a CircleModel gets the library's default type.
        Object object = getItem(position);
        if (object instanceof CircleModel) {
            ArrayList<CircleModel.CirclesImgModel> list = ((CircleModel) object).getCirclesImgList();
            // type 1 for a circle with images, 0 for one without
            return list != null && list.size() != 0 ? 1 : 0;
        }

        return super.getViewType(position);
    }
}
