package com.draroro.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text view that draws its left drawable and its text together in the middle of its width.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centerContent(this, canvas);
        super.onDraw(canvas);
    }

    /**
     * Moves the canvas so that left drawable + padding + text, laid out from the left, end up
     * centred horizontally.
     */
    static void centerContent(TextView view, Canvas canvas) {
        Drawable left = view.getCompoundDrawables()[0];
        if (left != null) {
            float bodyWidth = view.getPaint().measureText(view.getText().toString())
                    + left.getIntrinsicWidth() + view.getCompoundDrawablePadding();
            float freeWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - bodyWidth;
            canvas.translate(freeWidth / 2, 0);
        }
    }
}
