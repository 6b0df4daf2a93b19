package com.mivatia.league.view.contact;

import android.content.DialogInterface;

class ContactDeleteDialogListener implements DialogInterface.OnClickListener
{
    final ContactLongClickListener listener;

    ContactDeleteDialogListener(ContactLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog has one item, so which is always 0 and goes unchecked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.holder.fragment.getViewModel().removeFriend(listener.model);
    }
}
