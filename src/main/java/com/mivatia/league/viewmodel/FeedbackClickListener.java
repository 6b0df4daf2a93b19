/*
 * Opens the feedback page in the in-app web screen when tapped, taking the link URL from the app
 * config.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.view.home.WebActivity;

class FeedbackClickListener implements View.OnClickListener {
    final SettingViewModel viewModel;

    FeedbackClickListener(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
    }

    @Override
    public void onClick(View v) {
        // If the config has no feedback entry, the tap does nothing.
        if (App.getInstance().getConfig().feedback != null) {
            WebActivity.start((Activity) this.viewModel.context, App.getInstance().getConfig().feedback.LinkUrl, "意见反馈");
        }
    }
}
