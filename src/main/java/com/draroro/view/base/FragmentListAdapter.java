/*
 * Array adapter for BaseListFragment that leaves row creation to the fragment: each
 * OnCreateViewHolder call goes to the fragment's abstract createViewHolder.
 */
package com.draroro.view.base;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class FragmentListAdapter extends RecyclerArrayAdapter {

    final BaseListFragment fragment;

    FragmentListAdapter(BaseListFragment baseListFragment, Context context) {
        super(context);
        this.fragment = baseListFragment;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return fragment.createViewHolder(parent, viewType);
    }
}
