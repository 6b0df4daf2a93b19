/*
 * Click listener for the list activity's error footer: a tap resumes loading more through the
 * activity's adapter.
 */
package com.draroro.view.base;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final BaseListActivity activity;

    RetryClickListener(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public void onClick(View view) {
        activity.adapter.resumeMore();
    }
}
