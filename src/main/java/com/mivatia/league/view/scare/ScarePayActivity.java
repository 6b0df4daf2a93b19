/*
 * Payment screen for buying count units at the given price each. initViews reads the three extras
 * written by start, computes the total, and wires the pay-type, confirm and password listeners. It
 * then asks for the user's info. updateViews shows or hides the payment options based on the view
 * model's user and the total.
 */
package com.mivatia.league.view.scare;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityPayBinding;
import com.mivatia.league.viewmodel.ScarePayViewModel;

public class ScarePayActivity extends BaseViewModelActivity<ScarePayViewModel, ActivityPayBinding> {

    /**
     * Each value goes under its own key with its own type. initViews reads them back with
     * getLongExtra, getIntExtra and getFloatExtra, and a type mismatch there yields the default 0.
     */
    public static void start(Activity activity, long productId, float price, int count) {
        Intent intent = new Intent(activity, ScarePayActivity.class);
        intent.putExtra("obj", productId);
        intent.putExtra("extra", count);
        intent.putExtra("other", price);

        activity.startActivity(intent);
    }

    /**
     * An option is disabled when the total exceeds what the user holds: with amount 7.5 and Gold
     * 5.0, the gold option is disabled. Nothing in this method enables an option again.
     */
    final void updateViews() {
        if (getViewModel().user != null) {
            getBinding().goldRB.setVisibility(View.VISIBLE);
            getBinding().duobaoRB.setVisibility(View.VISIBLE);
            getBinding().balanceRB.setVisibility(View.VISIBLE);
            getBinding().goldRB.setText(String.format("金币支付（剩余可用：%.2f元）", getViewModel().user.Gold));
            getBinding().duobaoRB.setText(String.format("夺宝券支付（剩余可用：%d元）", getViewModel().user.RatRace));
            getBinding().balanceRB.setText(String.format("余额支付（余额：%.2f元）", getViewModel().user.Balance));

            if (getViewModel().amount > getViewModel().user.Gold) {
                getBinding().goldRB.setEnabled(false);
            }
            if (getViewModel().amount > getViewModel().user.RatRace) {
                getBinding().duobaoRB.setEnabled(false);
            }
            if (getViewModel().amount > getViewModel().user.Balance) {
                getBinding().balanceRB.setEnabled(false);
            }
        } else {
            getBinding().goldRB.setVisibility(View.GONE);
            getBinding().duobaoRB.setVisibility(View.GONE);
            getBinding().balanceRB.setVisibility(View.GONE);
        }

        // These three options are hidden after either branch, so balanceRB stays hidden even when
        // a user is present.
        getBinding().balanceRB.setVisibility(View.GONE);
        getBinding().aliRB.setVisibility(View.GONE);
        getBinding().wxRB.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        setViewModel(new ScarePayViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_pay));
        initToolbar();

        getViewModel().productId = getIntent().getLongExtra("obj", 0);
        getViewModel().count = getIntent().getIntExtra("extra", 0);
        getViewModel().price = getIntent().getFloatExtra("other", 0);
        // The total is count times price. For example, 3 × 2.5 = 7.5, shown as "7.5元".
        getViewModel().amount = getViewModel().count * getViewModel().price;
        getBinding().price.setText(getViewModel().amount + "元");
        getBinding().radioGroup.setOnCheckedChangeListener(new ScarePayTypeListener(this));
        getBinding().operateBtn.setOnClickListener(new ScarePayConfirmListener(this));
        getBinding().payPassword.addTextChangedListener(new ScarePayPasswordWatcher(this));

        // updateViews runs right after the request is made, so it sees whatever user the view
        // model already holds.
        getViewModel().requestUserInfo(new ScarePayCallback(this));

        updateViews();
    }
}
