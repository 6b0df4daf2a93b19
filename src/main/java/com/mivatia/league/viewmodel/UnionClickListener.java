/*
 * Click listener owned by ProfileViewModel that opens UnionActivity; the view model's context must
 * be an Activity for the cast.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.view.View;

import com.mivatia.league.view.union.UnionActivity;

class UnionClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    UnionClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        UnionActivity.start((Activity) viewModel.context);
    }
}
