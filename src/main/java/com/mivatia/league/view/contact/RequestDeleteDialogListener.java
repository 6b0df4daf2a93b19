/*
 * Handles the request dialog's only item by passing the long-pressed request to
 * rejectContactRequest on the activity's view model.
 */
package com.mivatia.league.view.contact;

import android.content.DialogInterface;

class RequestDeleteDialogListener implements DialogInterface.OnClickListener {
    final RequestLongClickListener listener;

    RequestDeleteDialogListener(RequestLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Single-item list, so which is not checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Holder and model come from the RequestLongClickListener that built the dialog.
        listener.holder.activity.getViewModel().rejectContactRequest(listener.model);
    }
}
