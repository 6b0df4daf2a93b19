/*
 * Payment screen for a gold-grab product. launch packs the product id, count and unit price into
 * extras, and initViews reads them back into PayViewModel, computes the total and wires the radio
 * group, submit button and password field to their listeners. updateBalanceView shows the gold and
 * balance options only when a user is known, and it disables any option whose amount is below the
 * total. Here it runs with the view model's user as it is before loadUser starts.
 */
package com.mivatia.league.view.gold;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityPayBinding;
import com.mivatia.league.viewmodel.PayViewModel;

/**
 * 夺宝商品支付
 */
public class GoldPayActivity extends BaseViewModelActivity<PayViewModel, ActivityPayBinding> {

    /**
     * Extras keys: obj carries the id, extra the count and other the unit price. initViews reads
     * the same keys with a default of 0.
     */
    public static void launch(Activity from, long productId, float price, int count) {
        Intent i = new Intent(from, GoldPayActivity.class);
        i.putExtra("obj", productId);
        i.putExtra("extra", count);
        i.putExtra("other", price);
        from.startActivity(i);
    }

    final void updateBalanceView(){
        if (this.getViewModel().user != null) {
            this.getBinding().goldRB.setVisibility(View.VISIBLE);
            this.getBinding().balanceRB.setVisibility(View.VISIBLE);

            this.getBinding().goldRB.setText(String.format("金币支付（剩余可用：%.2f元）",
                    this.getViewModel().user.Gold));
            this.getBinding().balanceRB.setText(String.format("余额支付（余额：%.2f元）",
                    this.getViewModel().user.Balance));

            // For example, a total of 10.0 with Gold 8.5 disables gold payment, while Balance 20
            // leaves balance enabled. An amount equal to the total stays enabled.
            if (this.getViewModel().totalPrice > this.getViewModel().user.Gold) {
                this.getBinding().goldRB.setEnabled(false);
            }

            if (this.getViewModel().totalPrice > this.getViewModel().user.Balance) {
                this.getBinding().balanceRB.setEnabled(false);
            }
        } else {
            // Without a user, all three payment options are hidden.
            this.getBinding().goldRB.setVisibility(View.GONE);
            this.getBinding().duobaoRB.setVisibility(View.GONE);
            this.getBinding().balanceRB.setVisibility(View.GONE);
        }
    }

    @Override public void initViews() {
        setViewModel(new PayViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_pay));
        initToolbar();
        getViewModel().productId = getIntent().getLongExtra("obj", 0);
        getViewModel().count = getIntent().getIntExtra("extra", 0);
        getViewModel().price = getIntent().getFloatExtra("other", 0);
        // For example, price 2.5 and count 4 give a totalPrice of 10.0, shown as 10.0元. Missing
        // extras give a total of 0.
        getViewModel().totalPrice = getViewModel().price * getViewModel().count;
        getBinding().price.setText(getViewModel().totalPrice + "元");

        updateBalanceView();

        getBinding().radioGroup.setOnCheckedChangeListener(new PayTypeChangeListener(this));
        getBinding().operateBtn.setOnClickListener(new PaySubmitListener(this));
        getBinding().payPassword.addTextChangedListener(new PayPasswordWatcher(this));

        getViewModel().loadUser(new PayResultSubscriber(this));
    }
}
