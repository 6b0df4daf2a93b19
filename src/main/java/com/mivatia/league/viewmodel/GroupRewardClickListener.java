/*
 * Click listener that opens the configured group reward page in QSActivity with the user's token
 * appended as a query parameter. It does nothing when the config, its groupreward entry or its
 * LinkUrl is missing or empty.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.view.profile.QSActivity;

class GroupRewardClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    GroupRewardClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        ConfigModel config = App.getInstance().getConfig();
        if (config != null && config.groupreward != null) {
            if (!TextUtils.isEmpty(config.groupreward.LinkUrl)) {
                String url = App.getInstance().getConfig().groupreward.LinkUrl;
                // The separator depends on whether a query already exists: a link ending in /page
                // gets ?token=..., while /page?a=1 gets &token=....
                if (!url.contains("?")) {
                    url += "?token=" + App.getInstance().getToken();
                } else {
                    url += "&token=" + App.getInstance().getToken();
                }

                QSActivity.launchWithUrl((Activity) viewModel.context, url, "群赏加粉");
            }
        }
    }
}
