/*
 * Maps the checked payment radio button to the view model's payType code and shows the
 * pay-password field only for balance payment.
 */
package com.mivatia.league.view.profile;

import android.view.View;
import android.widget.RadioGroup;

import com.mivatia.league.R;

class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final QSPayActivity activity;

    PayTypeCheckListener(QSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // balanceRB sets 0, wxRB sets 2, and aliRB sets 3; any other id leaves both payType and
        // the password field as they were.
        switch (checkedId) {
            case R.id.balanceRB:
                activity.getViewModel().payType = 0;
                activity.getBinding().payPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.wxRB:
                activity.getViewModel().payType = 2;
                activity.getBinding().payPassword.setVisibility(View.GONE);
                break;
            case R.id.aliRB:
                activity.getViewModel().payType = 3;
                activity.getBinding().payPassword.setVisibility(View.GONE);
                break;
        }
    }
}
