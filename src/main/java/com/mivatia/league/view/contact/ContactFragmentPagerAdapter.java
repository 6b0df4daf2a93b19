/*
 * Pager adapter that serves pages straight from ContactFragment's fragments list, so the page
 * count and order follow that list exactly as filled in onCreateView.
 */
package com.mivatia.league.view.contact;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ContactFragmentPagerAdapter extends FragmentPagerAdapter {
    final ContactFragment fragment;

    ContactFragmentPagerAdapter(ContactFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }
}
