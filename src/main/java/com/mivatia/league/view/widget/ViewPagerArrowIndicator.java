package com.mivatia.league.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.util.ViewUtils;
import com.mivatia.league.R;

/**
 * Tab strip over a ViewPager. Its children (declared in the layout) are the page titles, one per
 * page in page order; the title of the shown page is highlighted and a small arrow under it follows
 * the pages as they scroll. Tapping a title shows its page.
 */
public class ViewPagerArrowIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private final int arrowSize = ViewUtils.dp2px(6);
    private ViewPager viewPager;
    private int position;
    private float positionOffset;

    public ViewPagerArrowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        arrowPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * Ties the titles to viewPager and shows the page at index selected.
     */
    public void setViewPager(ViewPager viewPager, int selected) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        viewPager.setCurrentItem(selected, false);
        onPageSelected(selected);
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(indexOfChild(v));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorAccent : R.color.color333));
            }
        }
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Draws the arrow pointing up from the bottom edge, under the middle of the shown title (moved
     * towards the next title by the scroll offset).
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (position >= getChildCount()) {
            return;
        }
        View tab = getChildAt(position);
        float center = tab.getLeft() + tab.getWidth() * (0.5f + positionOffset);
        arrowPath.reset();
        arrowPath.moveTo(center - arrowSize, getHeight());
        arrowPath.lineTo(center + arrowSize, getHeight());
        arrowPath.lineTo(center, getHeight() - arrowSize);
        arrowPath.close();
        canvas.drawPath(arrowPath, arrowPaint);
    }
}
