package com.mivatia.league.view.login;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mivatia.league.R;
import com.mivatia.league.binding.DialogNameBinding;

/**
 * Confirm keeps a valid nickname (up to 10 Chinese characters, letters, digits, '_' or '-') and
 * closes the dialog; cancel only closes it.
 */
class NameDialogListener implements View.OnClickListener {

    final UserInfoActivity activity;
    final AlertDialog dialog;
    final DialogNameBinding binding;

    NameDialogListener(UserInfoActivity activity, AlertDialog dialog, DialogNameBinding binding) {
        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.confirmBtn) {
            String name = binding.editText.getText().toString().trim();
            if (!name.matches("^([\\u4E00-\\u9FA50-9A-Za-z_-]{0,10})$")) {
                activity.showToastRes(R.string.toast_nickname_error);
                return;
            }
            activity.getViewModel().nickName = name;
            activity.getBinding().nickName.setText(name);
        }
        dialog.dismiss();
    }
}
