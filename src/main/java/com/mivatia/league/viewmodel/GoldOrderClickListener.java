/*
 * Click listener owned by MyOrderViewModel that launches GoldOrderActivity; the view model's
 * context is cast to BaseActivity, which it must therefore be.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.gold.GoldOrderActivity;

class GoldOrderClickListener implements View.OnClickListener {

    final MyOrderViewModel viewModel;

    GoldOrderClickListener(MyOrderViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        GoldOrderActivity.launch((BaseActivity) viewModel.context);
    }
}
