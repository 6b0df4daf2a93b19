/*
 * Serves the circle tab pages to the view pager straight from the owning fragment's page list.
 */
package com.mivatia.league.view.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CircleTabsAdapter extends FragmentPagerAdapter {
    final CircleTabsFragment owner;

    CircleTabsAdapter(CircleTabsFragment owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // The list is read on every call, so it has to be filled before this adapter is set on the
        // pager.
        return owner.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return owner.fragments.get(position);
    }

}
