/*
 * Closes the done screen when its button is tapped, casting the view model's context to a
 * BaseActivity.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;

class UnionDoneClickListener implements View.OnClickListener {
    final UnionDoneViewModel viewModel;

    UnionDoneClickListener(UnionDoneViewModel unionDoneViewModel) {
        this.viewModel = unionDoneViewModel;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) this.viewModel.context).finish();
    }
}
