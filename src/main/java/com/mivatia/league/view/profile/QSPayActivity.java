package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityPayBinding;
import com.mivatia.league.viewmodel.OrderPayViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Pays a reward to the users picked on the group-reward page, by balance (with the pay password),
 * WeChat or Alipay.
 */
public class QSPayActivity extends BaseViewModelActivity<OrderPayViewModel, ActivityPayBinding> {

    /**
     * With a user loaded, shows the balance option and disables it when the balance is below the
     * total. Gold and 夺宝券 are never offered here.
     */
    final void updateBalanceView() {
        if (getViewModel().user != null) {
            getBinding().balanceRB.setVisibility(View.VISIBLE);
            getBinding().balanceRB.setText(String.format("余额支付（余额：%.2f元）", getViewModel().user.Balance));
            if (getIntent().getFloatExtra("other", 0) > getViewModel().user.Balance) {
                getBinding().balanceRB.setEnabled(false);
            }
        } else {
            getBinding().balanceRB.setVisibility(View.GONE);
        }
        getBinding().goldRB.setVisibility(View.GONE);
        getBinding().duobaoRB.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        setViewModel(new OrderPayViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_pay));
        initToolbar();
        getViewModel().productIds = getIntent().getStringArrayListExtra("obj");
        // price is the per-user price, sent as spareprice; the total is shown.
        getViewModel().price = getIntent().getFloatExtra("extra", 0);
        getBinding().price.setText(getIntent().getFloatExtra("other", 0) + "元");

        updateBalanceView();

        getBinding().radioGroup.setOnCheckedChangeListener(new PayTypeCheckListener(this));
        getBinding().operateBtn.setOnClickListener(new PayButtonListener(this));
        getBinding().payPassword.addTextChangedListener(new QSPayPasswordWatcher(this));

        getViewModel().loadUser(new PayResultSubscriber(this));
    }

    public static void start(Activity activity, ArrayList<String> selectedIds, float amount) {
        Intent intent = new Intent(activity, QSPayActivity.class);
        intent.putExtra("obj", selectedIds);

        // Total is computed with BigDecimal from decimal strings, then turned back into a float;
        // e.g. 3 ids at 9.9 gives 29.7.
        intent.putExtra("other", new BigDecimal(String.valueOf(selectedIds.size())).multiply(new BigDecimal(String.valueOf(amount))).floatValue());

        intent.putExtra("extra", amount);
        activity.startActivity(intent);
    }
}
