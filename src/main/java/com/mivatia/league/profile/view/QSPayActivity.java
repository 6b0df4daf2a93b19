/*
 * Opens a pay screen for a list of selected id strings. start stores the ids under "obj", the
 * total under "other" and the unit price under "extra", and initView copies all three into
 * QSPayViewModel after the binding is set up.
 */
package com.mivatia.league.profile.view;

import android.app.Activity;
import android.content.Intent;

import com.mivatia.league.pay.view.PayBaseActivity;
import com.mivatia.league.profile.viewmodel.QSPayViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class QSPayActivity extends PayBaseActivity<QSPayViewModel> {
    @Override
    public void initView() {
        super.initView();
        setViewModel(new QSPayViewModel(this));
        getBinding().setViewModel(getViewModel());
        // Missing float extras fall back to 0.
        getViewModel().selectedIds = getIntent().getStringArrayListExtra("obj");
        getViewModel().amount = getIntent().getFloatExtra("other", 0);

        getViewModel().unitPrice = getIntent().getFloatExtra("extra", 0);
    }

    public static void start(Activity activity, ArrayList<String> selectedIds, float amount) {
        Intent intent = new Intent(activity, QSPayActivity.class);
        intent.putExtra("obj", selectedIds);

        // The total is count times unit price, worked in decimal on their string forms before
        // converting back to float; for example 3 ids at 9.9 give 29.7.
        intent.putExtra("other", new BigDecimal(String.valueOf(selectedIds.size())).multiply(new BigDecimal(String.valueOf(amount))).floatValue());

        intent.putExtra("extra", amount);
        activity.startActivity(intent);
    }
}
