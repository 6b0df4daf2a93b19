/*
 * Click listener owned by MyOrderViewModel that opens ScareOrderActivity; the view model's context
 * is cast to BaseActivity, so it must be one.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.scare.ScareOrderActivity;

class ScareOrderClickListener implements View.OnClickListener {

    final MyOrderViewModel viewModel;

    ScareOrderClickListener(MyOrderViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        ScareOrderActivity.start((BaseActivity) viewModel.context);
    }
}
