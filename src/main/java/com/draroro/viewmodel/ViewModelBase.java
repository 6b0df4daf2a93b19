package com.draroro.viewmodel;

import android.content.Context;

/**
 * Another name for BaseViewModel.
 */
public class ViewModelBase extends BaseViewModel {

    public ViewModelBase(Context context) {
        super(context);
    }

    /**
     * Hook: reload what the screen shows.
     */
    public void refresh() {
    }

    /**
     * Hook: fill the view model from what the screen has set.
     */
    public void initData() {
    }
}
