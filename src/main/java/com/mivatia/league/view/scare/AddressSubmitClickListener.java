/*
 * Forwards a tap on the address form's confirm button to the activity's view model, which does the
 * submitting.
 */
package com.mivatia.league.view.scare;

import android.view.View;

class AddressSubmitClickListener implements View.OnClickListener {
    final ScareAddressActivity activity;

    AddressSubmitClickListener(ScareAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().submit();
    }
}
