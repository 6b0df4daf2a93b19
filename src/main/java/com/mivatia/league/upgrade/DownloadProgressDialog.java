/*
 * Wraps an AlertDialog built in code: a horizontal progress bar running from 0 to 100, with a
 * percent label under it. Callers make one dialog per download state, set its title, progress and
 * an optional negative button, then call show. Touches outside the dialog never close it.
 */
package com.mivatia.league.upgrade;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draroro.utils.KeyboardUtil;

public class DownloadProgressDialog {
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private ProgressBar progressBar;
    private TextView textView;

    /**
     * cancelable only controls dismissal by the back key, and both branches just pass the flag
     * through to setCancelable.
     */
    public DownloadProgressDialog(Activity context, boolean cancelable) {
        builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // Padding is converted from dp so spacing matches across screen densities. There is no
        // bottom padding, which keeps the bar close to the label.
        progressBar.setPadding(KeyboardUtil.dpToPx(10.0F), KeyboardUtil.dpToPx(10.0F), KeyboardUtil.dpToPx(10.0F), 0);
        linearLayout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(KeyboardUtil.dpToPx(10.0F), KeyboardUtil.dpToPx(5.0F), KeyboardUtil.dpToPx(10.0F), KeyboardUtil.dpToPx(10.0F));
        linearLayout.addView(textView);

        dialog.setView(linearLayout);
        if (!cancelable) {
            setCancelable(false);
        } else {
            setCancelable(true);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label is the raw value plus a percent sign, so 42 shows as 42%. The bar itself
        // clamps values to its 0 to 100 range.
        textView.setText(progress + "%");
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setCancelButton(String text, DialogInterface.OnClickListener listener) {
        // The button goes in the negative slot; AlertDialog dismisses the dialog after the
        // listener runs.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
