/*
 * Maps the checked payment radio button to a numeric payType on the pay activity's view model. It
 * shows the pay password field only for goldRB and balanceRB. For example, checking balanceRB sets
 * payType 0 and shows the field, while checking wxRB sets 2 and hides it. An id that matches none
 * of the four buttons changes nothing.
 */
package com.mivatia.league.view.gold;

import android.view.View;
import android.widget.RadioGroup;

import com.mivatia.league.R;

class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final GoldPayActivity activity;

    PayTypeChangeListener(GoldPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.goldRB: {
                activity.getViewModel().payType = 4;
                activity.getBinding().payPassword.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.balanceRB: {
                activity.getViewModel().payType = 0;
                activity.getBinding().payPassword.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.aliRB: {
                activity.getViewModel().payType = 3;
                activity.getBinding().payPassword.setVisibility(View.GONE);
                break;
            }
            case R.id.wxRB: {
                activity.getViewModel().payType = 2;
                activity.getBinding().payPassword.setVisibility(View.GONE);
                break;
            }
        }
    }
}
