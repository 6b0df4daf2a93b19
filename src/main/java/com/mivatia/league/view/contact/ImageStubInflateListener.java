package com.mivatia.league.view.contact;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

class ImageStubInflateListener implements ViewStub.OnInflateListener {
    final ContactDetailActivity.ContactDetailViewHolder holder;
    final ContactDetailActivity activity;

    ImageStubInflateListener(ContactDetailActivity.ContactDetailViewHolder holder, ContactDetailActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // imageBinding stays null until the stub inflates, so code that reads it depends on this
        // callback having run.
        holder.imageBinding = DataBindingUtil.bind(inflated);
    }
}
