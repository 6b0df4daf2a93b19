package com.draroro.view.base;

import android.view.View;

/**
 * Reads fragment.adapter at click time, so it uses whatever adapter is current then.
 */
class FragmentRetryClickListener implements View.OnClickListener {

    final BaseListFragment fragment;

    FragmentRetryClickListener(BaseListFragment baseListFragment) {
        this.fragment = baseListFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.adapter.resumeMore();
    }
}
