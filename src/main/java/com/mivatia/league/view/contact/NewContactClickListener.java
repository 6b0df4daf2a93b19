/*
 * Forwards a tap on the header's new-contact view to openNewContact on the list fragment's view
 * model, through the stored header provider.
 */
package com.mivatia.league.view.contact;

import android.view.View;

class NewContactClickListener implements View.OnClickListener {

    final ContactHeaderProvider header;

    NewContactClickListener(ContactHeaderProvider header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.fragment.getViewModel().openNewContact();
    }
}
