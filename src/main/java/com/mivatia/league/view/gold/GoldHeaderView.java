/*
 * Banner header for the GoldActivity list. onCreateView inflates the layout and keeps its
 * RollPagerView. onBindView fills the banner from the view model's ads on every bind and hides it
 * when the list is null or empty.
 */
package com.mivatia.league.view.gold;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.mivatia.league.R;
import com.mivatia.league.model.AdModel;

class GoldHeaderView implements RecyclerArrayAdapter.ItemView {
    RollPagerView banner;
    final GoldActivity activity;

    GoldHeaderView(GoldActivity activity) {
        this.activity = activity;
    }

    @Override public View onCreateView(ViewGroup parent) {
        View header = LayoutInflater.from(activity).inflate(R.layout.layout_header_gold, null, false);
        banner = activity.findChildView(header, R.id.roolPageView);

        return header;
    }

    @Override public void onBindView(View headerView) {
        if (activity.getViewModel().ads != null && activity.getViewModel().ads.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // Two or more ads use a play delay of 5000 ms; a single ad gets a delay of 0.
            if (activity.getViewModel().ads.size() > 1) {
                banner.setPlayDelay(5000);
            } else {
                banner.setPlayDelay(0);
            }

            // A new AdPagerAdapter is built on every bind, so the pager always reflects the
            // current ads list.
            banner.setAdapter(activity.new AdPagerAdapter(banner, activity.getViewModel().ads));

            // Page indicator dots use the accent color for the current page and white for the
            // others.
            ColorPointHintView hv = new ColorPointHintView(activity, ContextCompat.getColor(activity, R.color.colorAccent), Color.WHITE);
            banner.setHintView(hv);

            // scale the banner height to the first ad's aspect ratio
            AdModel ad = activity.getViewModel().ads.get(0);
            // For example, a 750×300 first ad gives a ratio of 2.5, so on a 1080px-wide screen the
            // banner is 432px tall. Later ads are stretched into that same box.
            float imgRatio = (float) ad.Width / ad.Height;
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.height = (int) (activity.getResources().getDisplayMetrics().widthPixels / imgRatio);
            banner.setLayoutParams(lp);
        } else {
            banner.setVisibility(View.GONE);
        }
    }
}
