/*
 * Array adapter for BaseListActivity that leaves row creation to the activity: each
 * OnCreateViewHolder call goes to the activity's abstract createViewHolder, so subclasses only
 * need to describe their rows.
 */
package com.draroro.view.base;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class ActivityListAdapter extends RecyclerArrayAdapter {

    final BaseListActivity activity;

    ActivityListAdapter(BaseListActivity baseListActivity, Context context) {
        super(context);
        this.activity = baseListActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return activity.createViewHolder(parent, viewType);
    }
}
