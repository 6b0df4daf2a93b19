package com.mivatia.league.view.scare;

import android.view.View;

/**
 * Submits the address form from the confirm button.
 */
class AddressClearClickListener implements View.OnClickListener {
    final ScareAddressActivity activity;

    AddressClearClickListener(ScareAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().submit();
    }
}
