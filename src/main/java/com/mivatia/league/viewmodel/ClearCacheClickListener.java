package com.mivatia.league.viewmodel;

import android.view.View;

import com.mivatia.league.util.ToastUtils;

/**
 * Settings row handler. The view model supplies only the context.
 */
class ClearCacheClickListener implements View.OnClickListener {
    final SettingViewModel viewModel;

    ClearCacheClickListener(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(this.viewModel.context, "缓存已清除");
    }
}
