package com.draroro.view.base;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.d;

/**
 * Hands view holder creation to the owning fragment's createViewHolder.
 */
class FragmentListAdapter extends d {

    final BaseListFragment fragment;

    FragmentListAdapter(BaseListFragment baseListFragment, Context context) {
        super(context);
        this.fragment = baseListFragment;
    }

    @Override
    public a_2 b(ViewGroup parent, int viewType) {
        return fragment.createViewHolder(parent, viewType);
    }
}
