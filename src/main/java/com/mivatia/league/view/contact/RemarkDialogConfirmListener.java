/*
 * Confirm handler for the remark dialog.
 */
package com.mivatia.league.view.contact;

import android.content.DialogInterface;
import android.text.TextUtils;

class RemarkDialogConfirmListener implements DialogInterface.OnClickListener {
    final RemarkClickListener holder;

    RemarkDialogConfirmListener(RemarkClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty remark is refused: a toast appears and the view is reset to the stored Remark.
        // Text made only of spaces is not empty here, so it reaches updateContactRemark.
        if (TextUtils.isEmpty(holder.holder.binding.remark.getText().toString())) {
            holder.holder.activity.showToast("备注不能为空");
            holder.holder.binding.remark.setText(holder.holder.activity.getViewModel().user.Remark);
        } else
            holder.holder.activity.getViewModel().updateContactRemark(holder.holder.binding.remark.getText().toString());
    }
}
