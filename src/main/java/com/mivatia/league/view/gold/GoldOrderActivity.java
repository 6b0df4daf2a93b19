/*
 * Shows gold orders in three tabs, each one a GoldOrderFragment created with a status number.
 * OrderPagerAdapter pages them by reading this activity's fragments and titles lists, so both
 * lists are filled before the adapter is set on the ViewPager.
 */
package com.mivatia.league.view.gold;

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

public class GoldOrderActivity extends BaseActivity {

    public static void launch(Activity from) {
        from.startActivity(new Intent(from, GoldOrderActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_order);
        initToolbar();

        // Fragment order must match the titles list, so codes 1, 3 and 2 appear under 进行中, 已结束 and
        // 夺金成功.
        fragments.add(GoldOrderFragment.newInstance(1));
        fragments.add(GoldOrderFragment.newInstance(3));
        fragments.add(GoldOrderFragment.newInstance(2));

        pagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager());
        viewPager = findView(R.id.viewpager);
        tabLayout = findView(R.id.tabLayout);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 covers every page, so once created, no tab is rebuilt when the user
        // switches between them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * Read by position in OrderPagerAdapter, so it needs an entry for every fragment.
     */
    List<String> titles = Arrays.asList("进行中", "已结束", "夺金成功");
    List<Fragment> fragments = new ArrayList<>();
}
