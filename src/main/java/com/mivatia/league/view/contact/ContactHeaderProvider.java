/*
 * Supplies the contact list's header. onCreateView inflates layout_header_contact, and onBindView
 * attaches three click listeners that each keep this provider to reach the fragment's view model.
 */
package com.mivatia.league.view.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mivatia.league.R;

class ContactHeaderProvider implements RecyclerArrayAdapter.ItemView {

    final ContactListFragment fragment;

    ContactHeaderProvider(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        LayoutInflater inflater= LayoutInflater.from(fragment.getActivity());
        // Inflated without a parent, so the root's XML layout params are not applied.
        return inflater.inflate(R.layout.layout_header_contact,null);
    }

    @Override
    public void onBindView(View view) {
        // Listeners are attached on every bind, replacing those from an earlier bind.
        fragment.findChildView(view,R.id.addNewFriend).setOnClickListener(new AddFriendClickListener(this));
        fragment.findChildView(view,R.id.addFromContact).setOnClickListener(new AddFromContactClickListener(this));
        fragment.findChildView(view,R.id.newContact).setOnClickListener(new NewContactClickListener(this));
    }
}
