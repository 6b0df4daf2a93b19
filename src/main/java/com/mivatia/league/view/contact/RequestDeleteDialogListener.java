package com.mivatia.league.view.contact;

import android.content.DialogInterface;

import com.mivatia.league.viewmodel.ContactAddViewModel;

class RequestDeleteDialogListener implements DialogInterface.OnClickListener {
    final RequestLongClickListener listener;

    RequestDeleteDialogListener(RequestLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Single-item list, so which is not checked. The cast requires the activity's view model to be
     * ContactAddViewModel.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ContactAddViewModel)listener.holder.activity.getViewModel()).rejectContactRequest(listener.model);
    }
}
