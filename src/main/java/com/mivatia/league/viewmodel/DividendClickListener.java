/*
 * Click listener owned by MyOrderViewModel that opens DividendListActivity; the view model's
 * context is cast to BaseActivity, so it must be one.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.dividend.DividendListActivity;

class DividendClickListener implements View.OnClickListener {

    final MyOrderViewModel viewModel;

    DividendClickListener(MyOrderViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        DividendListActivity.start((BaseActivity) viewModel.context);
    }
}
