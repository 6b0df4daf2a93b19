package com.mivatia.league.viewmodel;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog and leaves the prize view model unchanged.
 */
class ScarePrizeDismissListener implements DialogInterface.OnClickListener {
    final ScarePrizeViewModel viewModel;

    ScarePrizeDismissListener(ScarePrizeViewModel scarePrizeViewModel) {
        this.viewModel = scarePrizeViewModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
