/*
 * Opens the configured wallet page in WebActivity with the user's token appended, and does nothing
 * when the purse entry or its LinkUrl is missing or empty.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.view.home.WebActivity;

class WalletClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    WalletClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        if (App.getInstance().getConfig().purse != null && !TextUtils.isEmpty(App.getInstance().getConfig().purse.LinkUrl)) {
            String url = App.getInstance().getConfig().purse.LinkUrl;
            // Uses ? when the link has no query yet and & otherwise, so /wallet becomes
            // /wallet?token=... and /wallet?x=1 becomes /wallet?x=1&token=....
            if (!url.contains("?")) {
                url += "?token=" + App.getInstance().getToken();
            } else {
                url += "&token=" + App.getInstance().getToken();
            }
            WebActivity.start((Activity) viewModel.context, url, "我的钱包");
        }
    }
}
