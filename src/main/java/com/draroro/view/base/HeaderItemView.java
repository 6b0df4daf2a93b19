/*
 * Puts an existing View into the adapter's header slot. onCreateView returns that same view every
 * time, and binding does nothing.
 */
package com.draroro.view.base;

import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Shows a ready-made view as a list header.
 */
class HeaderItemView implements RecyclerArrayAdapter.ItemView {

    final View view;

    HeaderItemView(View view) {
        this.view = view;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return view;
    }

    @Override
    public void onBindView(View headerView) {
    }
}
