/*
 * Opens the order hub and binds MyOrderViewModel to its layout, so the tab actions come from the
 * view model through data binding.
 */
package com.mivatia.league.view.profile;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseActivity;
import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityMyOrderBinding;
import com.mivatia.league.viewmodel.MyOrderViewModel;

/**
 * My orders hub: the tabs open the bonus records, the scare orders and the gold orders.
 */
public class MyOrderActivity extends BaseViewModelActivity<MyOrderViewModel, ActivityMyOrderBinding> {

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, MyOrderActivity.class));
    }

    @Override
    public void initViews() {
        // The view model is created first, so it exists when the binding receives it below.
        setViewModel(new MyOrderViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_my_order));
        initToolbar();
        getBinding().setViewModel(getViewModel());
    }
}
