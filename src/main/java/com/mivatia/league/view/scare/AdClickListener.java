/*
 * Opens an ad's link in WebActivity when its banner image is tapped; the adapter supplies the
 * activity to start from.
 */
package com.mivatia.league.view.scare;

import android.text.TextUtils;
import android.view.View;

import com.mivatia.league.model.AdModel;
import com.mivatia.league.view.home.WebActivity;

class AdClickListener implements View.OnClickListener {
    final ScareActivity.AdBannerAdapter adapter;
    final AdModel model;

    AdClickListener(ScareActivity.AdBannerAdapter adapter, AdModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // An ad with a null or empty Url does nothing on tap.
        if (!TextUtils.isEmpty(model.Url)) {
            WebActivity.start(adapter.getActivity(), model.Url, null);
        }
    }
}
