package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityBindMobileBinding;
import com.mivatia.league.viewmodel.BaseVerifyViewModel;

/**
 * Binds a new mobile: the code is sent to the new number (type 4), then the number and the code
 * are submitted.
 */
public class BindMobileActivity extends BaseViewModelActivity<BaseVerifyViewModel, ActivityBindMobileBinding> {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BindMobileActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        setViewModel(new BaseVerifyViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_bind_mobile));
        getBinding().setViewModel(getViewModel());
        initToolbar();
        getBinding().newMobile.addTextChangedListener(new VerifyInputWatcher(this));
        getBinding().authCode.addTextChangedListener(new VerifyInputWatcher(this));
    }
}
