package com.draroro.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of the given colour under each row of a vertical list: size dp high, inset dp
 * from the left and right edges. Each row is spaced by the divider's height.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int inset;
    private final int size;
    private final Paint paint = new Paint();

    public GridSpacingDecoration(Context context, int insetDp, int sizeDp, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        this.inset = (int) (insetDp * density + 0.5f);
        this.size = (int) (sizeDp * density + 0.5f);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
