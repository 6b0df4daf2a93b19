/*
 * Opens the about page in the in-app web screen when tapped, using the link URL from the app
 * config and the settings view model's context as the activity.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.view.home.WebActivity;

class AboutClickListener implements View.OnClickListener {
    final SettingViewModel viewModel;

    AboutClickListener(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
    }

    @Override
    public void onClick(View v) {
        // If the config has no about entry, the tap does nothing.
        if (App.getInstance().getConfig().about != null) {
            WebActivity.start((Activity) this.viewModel.context, App.getInstance().getConfig().about.LinkUrl, "关于");
        }
    }
}
