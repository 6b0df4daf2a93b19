/*
 * Builds, shows and returns an AlertDialog in one call. showConfirmDialog and showConfirm pass
 * every argument straight to showDialog. The input and single-choice dialogs write the user's text
 * or pick into a TextView before calling the caller's listener, so that listener can read the
 * result from the view.
 */
package com.draroro.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Alert dialogs. A null title, message or button text leaves that part out.
 */
public class DialogUtil {

    public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
        // A button is added only when its text is non-null. Its listener may be null: a standard
        // dialog button still closes the dialog when pressed.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // show builds the dialog and displays it at once. The caller gets the shown dialog back
        // and can dismiss it later.
        return builder.show();
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                String positiveText, DialogInterface.OnClickListener positiveListener,
                                                String negativeText, DialogInterface.OnClickListener negativeListener) {
        // Same arguments and result as showDialog, e.g. a null negativeText gives a dialog with
        // one button.
        return showDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    public static AlertDialog showConfirm(Context context, String title, String message,
                                          String positiveText, DialogInterface.OnClickListener positiveListener,
                                          String negativeText, DialogInterface.OnClickListener negativeListener) {
        return showDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    /**
     * An input prefilled with the target's text. On confirm the typed text is written into the
     * target, then the listener runs (so it reads the new text from the target).
     */
    public static AlertDialog showInputDialog(Context context, String title, final TextView target,
                                              final DialogInterface.OnClickListener listener) {
        final EditText input = new EditText(context);
        input.setText(target.getText());
        // Puts the cursor after the prefilled text, so typing adds to it instead of replacing it.
        input.setSelection(input.getText().length());
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        target.setText(input.getText().toString());
                        // listener is called without a null check, so callers must pass one. which
                        // is the positive button's constant here, not an item index.
                        listener.onClick(dialog, which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * A list with the current item checked. Choosing an item writes it into the target, closes
     * the dialog and calls the listener with the item's index.
     */
    public static AlertDialog showSingleChoiceDialog(Context context, String title, final String[] items,
                                                     String current, final TextView target,
                                                     final DialogInterface.OnClickListener listener) {
        // -1 shows the list with nothing checked. That happens when current matches no item,
        // including when current is null. If current appears twice, the loop keeps the last match,
        // e.g. items {"a","b","a"} with current "a" checks index 2.
        int checked = -1;
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(current)) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        target.setText(items[which]);
                        // A single-choice list does not close on a pick by itself, so the dialog
                        // is dismissed here, before the listener runs.
                        dialog.dismiss();
                        listener.onClick(dialog, which);
                    }
                })
                .show();
    }
}
