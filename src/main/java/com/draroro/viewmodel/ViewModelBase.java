package com.draroro.viewmodel;

import android.content.Context;

/**
 * Another name for BaseViewModel.
 */
public class ViewModelBase extends BaseViewModel {

    public ViewModelBase(Context context) {
        super(context);
    }
}
