// Stand-in for BottomBar 1.x (com.roughike:bottom-bar, not served by any registry):
// com.roughike.bottombar.BottomBarBadge, a round count shown on the top corner of one tab.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BottomBarBadge extends TextView {

    BottomBarBadge(Context context, int color, int count) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setCount(count);
    }

    public void setCount(int count) {
        setText(String.valueOf(count));
    }

    /** Stands for show(). */
    public void a() {
        setVisibility(View.VISIBLE);
    }

    /** Stands for hide(). */
    public void b() {
        setVisibility(View.INVISIBLE);
    }
}
