/*
 * Click listener bound to a ProfileViewModel whose onClick takes no action; the stored view model
 * is never read.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    EmptyClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {

    }
}
