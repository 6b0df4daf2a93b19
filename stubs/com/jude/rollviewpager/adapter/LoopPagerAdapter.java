// Stand-in for RollViewPager (com.jude:rollviewpager, not served by any registry):
// com.jude.rollviewpager.adapter.LoopPagerAdapter. With more than one real page it reports LOOPS
// rounds of them and maps every page onto a real one, so the banner (started mid-way) loops both ways.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {
    /** Kept small enough that the ViewPager's scroll offset (pages x width) stays within an int. */
    private static final int LOOPS = 1000;

    /** RollPagerView.setAdapter moves the banner to the first real page in the middle. */
    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() > 1 ? getRealCount() * LOOPS : getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
