/*
 * Hosts the circle screen: a view pager of three CircleListFragment tabs, an arrow indicator and a
 * toolbar whose right button opens circle creation. The page list lives on this fragment and is
 * read by CircleTabsAdapter. It is built only when empty, so rebuilding the view keeps the same
 * page instances. Turning visible again resets the status bar color.
 */
package com.mivatia.league.view.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draroro.view.base.BaseFragment;
import com.mivatia.league.R;
import com.mivatia.league.util.StatusBarUtils;
import com.mivatia.league.view.widget.ViewPagerArrowIndicator;

import java.util.ArrayList;
import java.util.List;

public class CircleTabsFragment extends BaseFragment {
    /**
     * Shared with CircleTabsAdapter, which reads it for the page count and for each page.
     */
    List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private ViewPagerArrowIndicator indicator;
    private ViewPager viewPager;
    private TextView toolbarLeft;
    private TextView toolbarRight;
    private TextView toolbarTitle;

    public static CircleTabsFragment newInstance() {
        return new CircleTabsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle, container, false);

        // Page order fixes each tab's type: position 0 shows type 0, position 1 type 1, position 2
        // type 2. A view built again keeps the pages it already has.
        if (fragments.isEmpty()) {
            fragments.add(CircleListFragment.newInstance(0));
            fragments.add(CircleListFragment.newInstance(1));
            fragments.add(CircleListFragment.newInstance(2));
        }

        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        pagerAdapter = new CircleTabsAdapter(this, getChildFragmentManager());
        viewPager = findChildView(view, R.id.viewpager);
        indicator = findChildView(view, R.id.indicator);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with three pages keeps every tab alive while swiping, so each list keeps
        // its loaded data and hasLoaded state.
        viewPager.setOffscreenPageLimit(3);
        // The pager must already have its adapter when the indicator is attached to it.
        indicator.setViewPager(viewPager, 2);

        toolbarLeft = findChildView(view, R.id.toolbarLeft);
        toolbarRight = findChildView(view, R.id.toolbarRight);
        toolbarTitle = findChildView(view, R.id.toolbarTitle);
        toolbarTitle.setText("说说");
        // The right toolbar button shows only the create icon and opens the creation screen.
        toolbarRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_menu_create_circle), null, null, null);
        toolbarRight.setOnClickListener(new CreateCircleClickListener(this));
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again, and only while it is attached, since
        // getActivity() is needed for both the color and the window.
        if (!hidden) {
            if (getActivity() != null) {
                StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
            }
        }
    }
}
