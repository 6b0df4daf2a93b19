/*
 * Turns the chosen payment radio button into a channel number on the pay view model. It also shows
 * the pay password field or hides it.
 */
package com.mivatia.league.view.scare;

import android.view.View;
import android.widget.RadioGroup;

import com.mivatia.league.R;

class ScarePayTypeListener implements RadioGroup.OnCheckedChangeListener {

    final ScarePayActivity activity;

    ScarePayTypeListener(ScarePayActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // goldRB, duobaoRB and balanceRB set channels 4, 1 and 0 and show the password. aliRB and
        // wxRB set 3 and 2 and hide it. Checking aliRB, for example, leaves channel 3 with the
        // password field gone. Any other id, such as -1 when RadioGroup clears its selection,
        // changes neither.
        switch (checkedId) {
            case R.id.goldRB:
                activity.getViewModel().channel = 4;
                activity.getBinding().payPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.duobaoRB:
                activity.getViewModel().channel = 1;
                activity.getBinding().payPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.balanceRB:
                activity.getViewModel().channel = 0;
                activity.getBinding().payPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.aliRB:
                activity.getViewModel().channel = 3;
                activity.getBinding().payPassword.setVisibility(View.GONE);
                break;
            case R.id.wxRB:
                activity.getViewModel().channel = 2;
                activity.getBinding().payPassword.setVisibility(View.GONE);
                break;
        }
    }
}
