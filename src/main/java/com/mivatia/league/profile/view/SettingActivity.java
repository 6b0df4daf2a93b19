package com.mivatia.league.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BindingActivity;
import com.mivatia.league.R;
import com.mivatia.league.databinding.ActivitySettingBinding;
import com.mivatia.league.profile.viewmodel.SettingViewModel;

public class SettingActivity extends BindingActivity<SettingViewModel, ActivitySettingBinding> {

    @Override
    public void initView() {

        // The view model is created before the binding so the binding receives it right away; the
        // toolbar is set up after the content.
        setViewModel(new SettingViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_setting));
        getBinding().setViewModel(getViewModel());
        initToolbar();

    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
