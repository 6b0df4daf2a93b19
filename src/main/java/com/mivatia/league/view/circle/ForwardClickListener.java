package com.mivatia.league.view.circle;

import android.view.View;

import com.draroro.util.DialogUtil;

class ForwardClickListener implements View.OnClickListener {
    final CircleDetailActivity activity;

    ForwardClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Asks for confirmation before forwarding; only the yes button forwards (forwardCircle).
        DialogUtil.showDialog(this.activity, null, "是否转发", "是", new ForwardConfirmListener(this), "否", new ForwardCancelListener(this));
    }
}
