package com.mivatia.league.view.contact;

import android.view.View;

/**
 * Opens search through the fragment's view model.
 */
class SearchClickListener2 implements View.OnClickListener {
    final ContactFragment2 fragment;

    SearchClickListener2(ContactFragment2 contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getViewModel().openSearch();
    }
}
