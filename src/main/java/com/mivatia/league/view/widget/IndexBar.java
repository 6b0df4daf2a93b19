/*
 * Draws a vertical strip of letters beside a contact list and turns touches on it into list jumps.
 * setAdapter supplies the adapter and a fixed 27-entry letter list (A to Z plus "#"); until then
 * nothing is drawn. onDraw sizes the rows and stores itemHeight, which getIndexForY later uses to
 * map a touch y to a letter. The touched letter is highlighted, the recycler view scrolls to the
 * adapter's position for that section, and the optional popup TextView shows the letter near the
 * finger until the touch ends.
 */
package com.mivatia.league.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mivatia.league.R;
import com.mivatia.league.view.contact.SortedContactAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *通讯录右边字母导航栏
 *
 */
public class IndexBar extends View {
    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    /**
     * Index of the highlighted letter, drawn with selectedPaint; starts at 0.
     */
    private int selectedIndex;
    /**
     * Row height in pixels, written by onDraw and read by getIndexForY.
     */
    private int itemHeight;
    private EasyRecyclerView recyclerView;
    private SortedContactAdapter adapter;
    private TextView popupView;
    /**
     * Distance above the touch point at which the popup is placed, 80sp in pixels.
     */
    private int popupOffset;
    /**
     * Cap on row height, 32sp in pixels, so a tall bar does not spread the letters far apart.
     */
    private int maxItemHeight;

    /**
     * 依据触摸事件的y坐标得到当前索引
     */
    private int getIndexForY(float y) {
        // Example: with 20 px rows, y = 65 gives 3, the letter "D"; a touch above the bar clamps
        // to 0 and one below the last row clamps to the last entry "#".
        int index = (int) (y / itemHeight);
        if (index < 0) {
            index = 0;
        } else if (index > letters.size() - 1) {
            index = letters.size() - 1;
        }
        return index;
    }

    /**
     * 将sp值转换为像素
     */
    public static int spToPx(Context context , float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 before truncating to round to the nearest pixel: 12sp at scaledDensity 2.625 is
        // 31.5, which becomes 32.
        return (int) (spValue * scale + 0.5f);
    }

    public IndexBar(Context context) {
        super(context);
        // Unselected letters use color666 and the selected one colorYellow, both at 12sp.
        initPaints(context,ContextCompat.getColor(getContext(), R.color.color666),ContextCompat.getColor(getContext(),R.color.colorYellow), spToPx(context, 12));
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context,ContextCompat.getColor(getContext(), R.color.color666),ContextCompat.getColor(getContext(),R.color.colorYellow), spToPx(context, 12));
    }

    private void showLetterPopup(int position) {
        if (popupView != null) {
            if (popupView.getVisibility() != VISIBLE) {
                popupView.setVisibility(VISIBLE);
            }
            // position indexes letters, so this relies on setAdapter having filled the list.
            popupView.setText(letters.get(position));
        }
    }

    private void initPaints(Context context, int normalColor,  int selectedColor, float px) {
        normalPaint.setColor(normalColor);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(px);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        // The selected letter is drawn one pixel larger than the rest.
        selectedPaint.setTextSize(px+1);
        selectedPaint.setColor(selectedColor);
        popupOffset = spToPx(context,80);
        maxItemHeight = spToPx(context,32);

    }

    private void updatePopupPosition(float y) {
        if (popupView != null) {
            // Places the popup's top at y minus the offset, held at 0 so it is not given a
            // negative y.
            if (y - popupOffset > 0) {
                popupView.setY(y - popupOffset);
            } else {
                popupView.setY(0);
            }
        }
    }

    /**
     * 设置用于显示选中的字母的textview
     */
    public void setOverlayView(TextView popup) {
        this.popupView = popup;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.size() != 0) {
            // Example: a 540 px tall bar with 27 letters gives 20 px rows; at scaledDensity 2.0 a
            // bar tall enough for 100 px rows is capped at 64 px (32sp).
            itemHeight = getHeight() / letters.size();
            if (itemHeight > maxItemHeight) {
                itemHeight = maxItemHeight;
            }
            for (int i = 0; i < letters.size(); i++) {
                if (selectedIndex == i) {
                    // Each letter is centred horizontally, with its baseline at the middle of row
                    // i.
                    canvas.drawText(letters.get(i),
                            getWidth() / 2,
                            i * itemHeight + itemHeight / 2,
                            selectedPaint);
                } else {
                    canvas.drawText(letters.get(i),
                            getWidth() / 2,
                            i * itemHeight + itemHeight / 2,
                            normalPaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // A wrap_content width (AT_MOST) is replaced by an exact 25sp; other modes keep the
        // parent's spec.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(spToPx(getContext(),25), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        int index = getIndexForY(y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updatePopupPosition(y);
                // On touch down the list scrolls even when the same letter is touched again.
                if (index != selectedIndex) {
                    selectedIndex = index;
                }
                if (recyclerView != null) {
                    invalidate();
                    recyclerView.scrollToPosition(adapter.getPositionForSection(letters.get(selectedIndex)));
                }
                showLetterPopup(index);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (popupView != null) {
                    popupView.setVisibility(GONE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                updatePopupPosition(y);
                // On move, the highlight, scroll and popup text change only when the finger
                // crosses into another letter's row.
                if (index != selectedIndex) {
                    selectedIndex = index;

                    if (recyclerView != null) {
                        invalidate();
                        recyclerView.scrollToPosition(adapter.getPositionForSection(letters.get(selectedIndex)));
                    }
                    showLetterPopup(index);
                }
                break;
        }
        // Consuming every event keeps the whole gesture, including move and up, coming to this
        // view.
        return true;
    }

    /**
     * 设置适配器并初始化字母列表
     */
    public void setAdapter(SortedContactAdapter adapter) {
        this.adapter = adapter;
        // The letter list is fixed; the adapter's contents do not change it.
        this.letters = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    }

    /**
     * 设置recyclerview
     */
    public void setRecyclerView(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
