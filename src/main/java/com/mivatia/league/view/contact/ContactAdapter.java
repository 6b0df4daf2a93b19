/*
 * Adapter for the contact list that keeps SortedContactAdapter's behaviour but hands each row's
 * view holder creation back to the owning ContactListFragment.
 */
package com.mivatia.league.view.contact;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

class ContactAdapter extends SortedContactAdapter {
    final ContactListFragment fragment;

    ContactAdapter(ContactListFragment listFragment, Context context) {
        super(context);
        fragment = listFragment;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Row layout and binding are owned by the fragment, so changing rows means changing
        // ContactListFragment.createViewHolder.
        return fragment.createViewHolder(parent, viewType);
    }
}
