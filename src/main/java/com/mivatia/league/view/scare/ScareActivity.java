/*
 * Builds the main screen: a tab strip over four list pages, with an ad banner above them.
 * initViews creates the view model and binding first, because the pager, the tabs and the ad
 * loading all reach through them. The ad request hands its result to ScareAdSubscriber, which
 * fills the banner through AdBannerAdapter. A help dialog is shown on the first visit, and the
 * flag is then cleared so that it does not appear again.
 */
package com.mivatia.league.view.scare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityScareBinding;
import com.mivatia.league.model.AdModel;
import com.mivatia.league.viewmodel.ScareEntryViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScareActivity extends BaseViewModelActivity<ScareEntryViewModel, ActivityScareBinding> {

    /**
     * Tab titles are matched to fragments by index, and getPageTitle indexes this list with the
     * pager's positions, so both lists must stay the same length.
     */
    private List<String> titles = Arrays.asList("最新", "人气", "价格", "已开奖");
    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ScareActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        setViewModel(new ScareEntryViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_scare));
        initToolbar();

        // Each page gets a list type from 1 to 4 in the same order as titles, so position 0 is
        // type 1.
        fragments.add(ScareListFragment.newInstance(1));
        fragments.add(ScareListFragment.newInstance(2));
        fragments.add(ScareListFragment.newInstance(3));
        fragments.add(ScareListFragment.newInstance(4));
        getBinding().viewPager.setAdapter(new ScarePagerAdapter(getSupportFragmentManager()));
        // A limit of 4 covers every other page, so no page is destroyed while swiping between
        // tabs.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

        getViewModel().loadAds(new ScareAdSubscriber(this));

        // The flag is saved as false right after the dialog is shown, so later launches skip the
        // dialog while the stored flag stays false.
        if (App.getInstance().isFirstScare()) {
            new ScareHelpDialog(this).show();
            App.getInstance().saveFirstScare(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scare, menu);
        return true;
    }

    /**
     * Handles the two menu items; any other item falls through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_scare) {
            getViewModel().openRules();
            return true;
        } else if (id == R.id.action_scareOrder) {
            getViewModel().openOrderList();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves the fragments built in initViews by reading the outer lists, so a new page must be
     * added to both fragments and titles.
     */
    class ScarePagerAdapter extends FragmentPagerAdapter {

        public ScarePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Looping banner adapter over the ad list; getView indexes ads directly with the position it
     * is given.
     */
    class AdBannerAdapter extends LoopPagerAdapter {

        private ArrayList<AdModel> ads;

        public AdBannerAdapter(RollPagerView rollPagerView, ArrayList<AdModel> ads) {
            super(rollPagerView);
            this.ads = ads;
        }

        @Override
        public int getRealCount() {
            // A null list counts as no ads, so the adapter reports zero pages.
            return ads == null ? 0 : ads.size();
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Each page is a new ImageView stretched with FIT_XY to fill the banner, whose height
            // ScareAdSubscriber sets from the first ad's aspect ratio.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            final AdModel ad = ads.get(position);
            // The image path goes through resolvePicUrl before loading, and the background colour
            // shows until the image arrives.
            Glide.with(ScareActivity.this).load(App.getInstance().resolvePicUrl(ad.ImgUrl)).placeholder(R.color.colorBG).into(imageView);
            imageView.setOnClickListener(new AdClickListener(this, ad));
            return imageView;
        }

        /**
         * Lets AdClickListener reach the activity that WebActivity is started from.
         */
        ScareActivity getActivity() {
            return ScareActivity.this;
        }
    }

    /**
     * Help dialog built with a transparent-background style and a fixed layout; initViews shows it
     * on the first visit.
     */
    class ScareHelpDialog extends Dialog {

        public ScareHelpDialog(Context context) {
            this(context, R.style.DialogBgTransparent);
        }

        public ScareHelpDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_scare_ad_help);
        }
    }
}
