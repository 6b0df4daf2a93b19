/*
 * Adapter for the phone contact list. It keeps SortedContactAdapter's section lookup and hands
 * holder creation to ContactPhoneActivity's createViewHolder.
 */
package com.mivatia.league.view.contact;

import android.content.Context;
import android.view.ViewGroup;

class ContactPhoneAdapter extends SortedContactAdapter {
    final ContactPhoneActivity activity;

    ContactPhoneAdapter(ContactPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return activity.createViewHolder(parent, viewType);
    }
}
