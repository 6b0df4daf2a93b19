/*
 * Dialog button handler that closes the dialog and then calls exchange on the prize view model.
 */
package com.mivatia.league.viewmodel;

import android.content.DialogInterface;

class ScarePrizeConfirmListener implements DialogInterface.OnClickListener {
    final ScarePrizeViewModel viewModel;

    ScarePrizeConfirmListener(ScarePrizeViewModel scarePrizeViewModel) {
        this.viewModel = scarePrizeViewModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        this.viewModel.exchange();
    }
}
