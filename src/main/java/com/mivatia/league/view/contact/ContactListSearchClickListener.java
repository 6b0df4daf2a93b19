/*
 * Attached by ContactListFragment.onCreateView to the searchTV view, which stays visible only when
 * fragmentType is 1, so other lists never reach this click.
 */
package com.mivatia.league.view.contact;

import android.view.View;

/**
 * Opens search through the fragment's view model.
 */
class ContactListSearchClickListener implements View.OnClickListener {
    final ContactListFragment fragment;

    ContactListSearchClickListener(ContactListFragment contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getViewModel().openSearch();
    }
}
