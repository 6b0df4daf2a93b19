/*
 * Shows the user's orders in three tabs, one ScareOrderListFragment per order type, with the tab
 * strip bound to the pager.
 */
package com.mivatia.league.view.scare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScareOrderActivity extends BaseActivity {
    /**
     * Titles are paired with fragments by index, not by type number.
     */
    List<String> titles = Arrays.asList("进行中", "已揭晓", "夺宝成功");
    List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScareOrderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scare_order);
        initToolbar();

        // The types go in the order 1, 3, 2, so the second tab holds type 3 and the third tab
        // holds type 2; reordering either list changes which title a list gets.
        fragments.add(ScareOrderListFragment.newInstance(1));
        fragments.add(ScareOrderListFragment.newInstance(3));
        fragments.add(ScareOrderListFragment.newInstance(2));
        pagerAdapter = new ScareOrderPagerAdapter(this, getSupportFragmentManager());
        viewPager = findView(R.id.viewpager);
        tabLayout = findView(R.id.tabLayout);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps the fragment of every tab alive while switching.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

}
