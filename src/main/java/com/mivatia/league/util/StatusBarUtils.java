/*
 * Colors an activity's status bar on API 21 and later and makes its root layout keep clear of the
 * bar. On older versions it does nothing.
 */
package com.mivatia.league.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    private static final int transparentColor = Color.parseColor("#00000000");

    /**
     * 添加状态栏背景色
     *
     * @param activity
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        //确保是API 19及更高的版本(Android4.4及更高版本)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Adding and then clearing FLAG_TRANSLUCENT_STATUS leaves it off.
                // setStatusBarColor needs that, together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusColor);
                View mChildView = decorView.getChildAt(0);
                if (mChildView != null) {
                    // The first child of the content frame is the layout set by setContentView,
                    // and fitting system windows pads it below the bar.
                    ViewCompat.setFitsSystemWindows(mChildView, true);
                }
            }
        }
    }
}
