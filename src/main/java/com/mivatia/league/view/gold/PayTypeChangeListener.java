package com.mivatia.league.view.gold;

import android.view.View;
import android.widget.RadioGroup;

import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityPayBinding;
import com.mivatia.league.viewmodel.PayViewModel;

class PayTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final GoldPayActivity activity;

    PayTypeChangeListener(GoldPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.goldRB: {
                ((PayViewModel) activity.getViewModel()).payType = 4;
                ((ActivityPayBinding) activity.getBinding()).payPassword.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.balanceRB: {
                ((PayViewModel) activity.getViewModel()).payType = 0;
                ((ActivityPayBinding) activity.getBinding()).payPassword.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.aliRB: {
                ((PayViewModel) activity.getViewModel()).payType = 3;
                ((ActivityPayBinding) activity.getBinding()).payPassword.setVisibility(View.GONE);
                break;
            }
            case R.id.wxRB: {
                ((PayViewModel) activity.getViewModel()).payType = 2;
                ((ActivityPayBinding) activity.getBinding()).payPassword.setVisibility(View.GONE);
                break;
            }
        }
    }
}
