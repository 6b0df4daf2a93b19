/*
 * Opens an input dialog for the contact remark and hands it the header's remark view.
 * RemarkDialogConfirmListener later reads the text from that same view.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.draroro.util.DialogUtil;

class RemarkClickListener implements View.OnClickListener {
    final ContactDetailHeaderHolder holder;

    RemarkClickListener(ContactDetailHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showInputDialog(holder.activity, "请输入备注", holder.binding.remark, new RemarkDialogConfirmListener(this));
    }
}
