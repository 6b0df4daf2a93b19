package com.draroro.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.draroro.MainApplication;

/**
 * View and input helpers: dp sizes, the soft keyboard, text of inputs, countdown texts and the
 * app version.
 */
public class KeyboardUtil {

    public static int dpToPx(float dp) {
        float scale = MainApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (scale * dp + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * Hides the soft keyboard shown for the given (focused) view; a null view means nothing has
     * focus, so there is nothing to hide.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Sets the text and puts the cursor at its end.
     */
    public static void setText(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Text of a send-code button while it counts down, e.g. 59000 ms gives "59秒后重发".
     */
    public static String formatSeconds(long millis) {
        return millis / 1000 + "秒后重发";
    }

    public static String formatCountdown(long millis) {
        return formatSeconds(millis);
    }

    public static String getVersionCode() {
        return String.valueOf(getPackageInfo().versionCode);
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MainApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
