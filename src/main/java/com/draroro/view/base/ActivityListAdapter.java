package com.draroro.view.base;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.d;

/**
 * Hands view holder creation to the owning activity's createViewHolder.
 */
class ActivityListAdapter extends d {

    final BaseListActivity activity;

    ActivityListAdapter(BaseListActivity baseListActivity, Context context) {
        super(context);
        this.activity = baseListActivity;
    }

    @Override
    public a_2 b(ViewGroup parent, int viewType) {
        return activity.createViewHolder(parent, viewType);
    }
}
