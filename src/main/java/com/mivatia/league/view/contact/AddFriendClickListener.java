/*
 * Forwards a tap on the header's add-friend view to openAddContact on the list fragment's view
 * model, reached through the stored header provider.
 */
package com.mivatia.league.view.contact;

import android.view.View;

class AddFriendClickListener implements View.OnClickListener {

    final ContactHeaderProvider header;

    AddFriendClickListener(ContactHeaderProvider header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.fragment.getViewModel().openAddContact();

    }
}
