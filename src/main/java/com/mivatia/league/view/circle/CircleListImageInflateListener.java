/*
 * Captures the binding of a list row's image stub when the stub inflates. The row's setData reads
 * it to fill the image grid.
 */
package com.mivatia.league.view.circle;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

class CircleListImageInflateListener implements ViewStub.OnInflateListener {
    final CircleListFragment.CircleListViewHolder holder;
    final CircleListFragment owner;

    CircleListImageInflateListener(CircleListFragment.CircleListViewHolder holder, CircleListFragment owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Runs inside the stub's inflate() call in the holder constructor, so the binding exists
        // before any setData.
        this.holder.binding = DataBindingUtil.bind(inflated);
    }
}
