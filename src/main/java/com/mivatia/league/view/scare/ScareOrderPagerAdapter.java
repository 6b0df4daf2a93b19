/*
 * Serves the tab pages straight from the activity's fragments and titles lists. The two lists must
 * be index-aligned, because the count comes from fragments alone. Per FragmentPagerAdapter,
 * getItem runs only for positions it has not yet created.
 */
package com.mivatia.league.view.scare;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ScareOrderPagerAdapter extends FragmentPagerAdapter {

    final ScareOrderActivity activity;

    ScareOrderPagerAdapter(ScareOrderActivity a, FragmentManager fm) {
        super(fm);
        activity = a;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }

}
