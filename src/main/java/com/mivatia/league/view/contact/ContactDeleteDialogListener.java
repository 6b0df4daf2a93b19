package com.mivatia.league.view.contact;

import android.content.DialogInterface;

import com.mivatia.league.viewmodel.ContactListViewModel;

class ContactDeleteDialogListener implements DialogInterface.OnClickListener
{
    final ContactLongClickListener listener;

    ContactDeleteDialogListener(ContactLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog has one item, so which is always 0 and goes unchecked. The cast needs a
     * ContactListViewModel.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((ContactListViewModel)listener.holder.fragment.getViewModel()).removeFriend(listener.model);
    }
}
