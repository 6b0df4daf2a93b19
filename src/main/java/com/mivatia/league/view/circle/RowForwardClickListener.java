package com.mivatia.league.view.circle;

import android.content.DialogInterface;
import android.view.View;

import com.draroro.util.DialogUtil;
import com.mivatia.league.model.CircleModel;

/**
 * Row's forward button: asks "是否转发" and, on yes, forwards the row's circle (forwardCircle
 * sends circlescomment with forward set).
 */
class RowForwardClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final CircleListFragment.CircleListViewHolder holder;
    final CircleModel model;

    RowForwardClickListener(CircleListFragment.CircleListViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showDialog(holder.owner.getActivity(), null, "是否转发", "是", this, "否", null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.owner.getViewModel().forwardCircle(model);
    }
}
