/*
 * Click handler for one banner ad page. It opens the ad's Url in WebActivity, using the adapter's
 * GoldActivity as the launching context.
 */
package com.mivatia.league.view.gold;

import android.text.TextUtils;
import android.view.View;

import com.mivatia.league.model.AdModel;
import com.mivatia.league.view.home.WebActivity;

class AdClickListener implements View.OnClickListener {
    final GoldActivity.AdPagerAdapter adapter;
    final AdModel ad;

    AdClickListener(GoldActivity.AdPagerAdapter adapter, AdModel ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override public void onClick(View v) {
        // Ads with a null or empty Url do nothing when clicked.
        if (!TextUtils.isEmpty(ad.Url)) {
            WebActivity.start(adapter.activity, ad.Url, null);
        }
    }
}
