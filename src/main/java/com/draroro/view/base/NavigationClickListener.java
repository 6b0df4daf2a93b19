/*
 * Toolbar navigation listener installed by BaseActivity.initToolbar; a tap behaves like pressing
 * back.
 */
package com.draroro.view.base;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {

    final BaseActivity activity;

    NavigationClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
