/*
 * Pages GoldOrderActivity's tabs by reading its fragments list for the page count and the pages,
 * and its titles list for the tab labels. Nothing is copied, so the adapter always reflects those
 * lists.
 */
package com.mivatia.league.view.gold;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OrderPagerAdapter extends FragmentPagerAdapter {
    final GoldOrderActivity activity;

    OrderPagerAdapter(GoldOrderActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows fragments only, and titles is read at the same positions, so it must
        // be at least as long.
        return this.activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.activity.titles.get(position);
    }
}
