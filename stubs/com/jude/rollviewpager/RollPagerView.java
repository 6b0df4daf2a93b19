// Stand-in for RollViewPager (com.jude:rollviewpager, not served by any registry):
// com.jude.rollviewpager.RollPagerView, a banner: a ViewPager with a hint view along its bottom,
// moving on one page every play delay while it is on screen.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler();
    private final Runnable nextPage = new NextPageRunnable();
    private ColorPointHintView hintView;
    private int delay;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        // The attributes go only to RelativeLayout, and this stub reads none of its own from them,
        // unlike RollViewPager, which takes the play delay and hint settings from XML attributes
        // such as rollviewpager_play_delay; here the delay comes only from setPlayDelay.
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint();
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter && adapter.getCount() > 1) {
            int realCount = ((LoopPagerAdapter) adapter).getRealCount();
            viewPager.setCurrentItem(realCount * (adapter.getCount() / realCount / 2), false);
        }
        updateHint();
        play();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) removeView(this.hintView);
        this.hintView = hintView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (getResources().getDisplayMetrics().density * 20));
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, params);
        updateHint();
    }

    /** Milliseconds between pages; 0 stops the play. */
    public void setPlayDelay(int delay) {
        this.delay = delay;
        play();
    }

    private void play() {
        handler.removeCallbacks(nextPage);
        if (delay > 0 && isAttachedToWindow()) handler.postDelayed(nextPage, delay);
    }

    private void updateHint() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (hintView == null || adapter == null) return;
        int count = adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
        hintView.initView(count);
        if (count > 0) hintView.setCurrent(viewPager.getCurrentItem() % count);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class NextPageRunnable implements Runnable {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, delay);
        }
    }
}
