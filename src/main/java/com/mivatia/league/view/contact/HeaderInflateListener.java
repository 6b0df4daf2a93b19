package com.mivatia.league.view.contact;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

class HeaderInflateListener implements ViewStub.OnInflateListener {
    final ContactDetailActivity.ContactDetailViewHolder holder;
    final ContactDetailActivity activity;

    HeaderInflateListener(ContactDetailActivity.ContactDetailViewHolder holder, ContactDetailActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // headerBinding stays null until the stub inflates, so code that reads it depends on this
        // callback having run.
        holder.headerBinding = DataBindingUtil.bind(inflated);
    }
}
