/*
 * Creates a SettingViewModel, binds it to the settings layout through SettingBinding and sets up
 * the toolbar; launch starts the screen with no extras.
 */
package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.SettingBinding;
import com.mivatia.league.viewmodel.SettingViewModel;

public class SettingActivity extends BaseViewModelActivity<SettingViewModel, SettingBinding> {

    @Override
    public void initViews() {

        // The view model is created before the binding so that setViewModel on the binding
        // receives it.
        setViewModel(new SettingViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_setting));
        getBinding().setViewModel(getViewModel());
        initToolbar();

    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
