/*
 * Forwards a tap on the header's add-from-contacts view to openPhoneContact on the list fragment's
 * view model, through the stored header provider.
 */
package com.mivatia.league.view.contact;

import android.view.View;

class AddFromContactClickListener implements View.OnClickListener {

    final ContactHeaderProvider header;

    AddFromContactClickListener(ContactHeaderProvider header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.fragment.getViewModel().openPhoneContact();
    }
}
