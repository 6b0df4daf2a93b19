package com.draroro.viewmodel;

import android.content.Context;

/**
 * List view model that loads through bindEvents when it is created.
 */
public class AdapterViewModel extends ListViewModel {

    public AdapterViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindEvents();
    }
}
