/*
 * Binds the multi-image layout when the row's ViewStub inflates and keeps the binding in the view
 * holder's imageGrid; the stored activity is not used here.
 */
package com.mivatia.league.view.profile;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

/**
 * 绑定多图布局
 */
class ViewStubInflateListener implements ViewStub.OnInflateListener {

    private final CirclesfavlstActivity.CirclesViewHolder holder;
    private final CirclesfavlstActivity activity;

    ViewStubInflateListener(CirclesfavlstActivity.CirclesViewHolder holder, CirclesfavlstActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        //多图
        holder.imageGrid = DataBindingUtil.bind(inflated);
    }
}
