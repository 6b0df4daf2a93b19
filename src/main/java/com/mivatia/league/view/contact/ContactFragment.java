/*
 * Contacts tab. It builds three list pages, places them in a pager with swiping turned off, and
 * lets a radio group switch between them. ContactFragmentPagerAdapter reads the fragments list and
 * TabCheckedChangeListener reads viewPager, so onCreateView must set both fields before either is
 * used.
 */
package com.mivatia.league.view.contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.draroro.view.base.BaseFragment;
import com.draroro.view.widget.ScrollbleViewPager;
import com.mivatia.league.R;
import com.mivatia.league.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseFragment {

    ScrollbleViewPager viewPager;
    List<Fragment> fragments = new ArrayList<>();
    private RadioGroup tabGroup;
    private FragmentPagerAdapter pagerAdapter;

    public static ContactFragment newInstance() {
        // The argument bundle stays empty, so no state is passed to the fragment.
        Bundle args = new Bundle();
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_contact, container, false);

        // Three pages are built with arguments 1, 2 and 3. Their order must match indices 0 to 2
        // in TabCheckedChangeListener.
        // The view is created again when the tab comes back, so the list is refilled, not extended.
        fragments.clear();
        fragments.add(ContactListFragment.newInstance(1));
        fragments.add(ContactListFragment.newInstance(2));
        fragments.add(ContactListFragment.newInstance(3));

        // The child fragment manager keeps the pages nested under this fragment.
        pagerAdapter = new ContactFragmentPagerAdapter(this, getChildFragmentManager());
        viewPager = findChildView(view, R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // With swiping off, the radio group and the call below are the only page changes in this
        // code.
        viewPager.setScrollble(false);
        // With three pages, a limit of 3 keeps every page created, so switching tabs does not
        // rebuild a list.
        viewPager.setOffscreenPageLimit(3);

        tabGroup = findChildView(view, R.id.radioGroup);
        tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));

        // The first page is shown, but the radio group's checked button is not changed here.
        viewPager.setCurrentItem(0);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the status bar colour is set back. This is
        // skipped when there is no activity.
        if (!hidden) {
            if (getActivity() != null)
                StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        }
    }
}
