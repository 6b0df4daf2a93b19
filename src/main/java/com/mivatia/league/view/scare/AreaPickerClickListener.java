/*
 * Forwards a tap on the address form's province field to the view model so it can open the area
 * picker.
 */
package com.mivatia.league.view.scare;

import android.view.View;

class AreaPickerClickListener implements View.OnClickListener {
    final ScareAddressActivity activity;

    AreaPickerClickListener(ScareAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().openAreaPicker();
    }
}
