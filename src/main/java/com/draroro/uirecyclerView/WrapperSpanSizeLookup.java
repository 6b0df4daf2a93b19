/*
 * Gives each grid position its span width: the four reserved rows of WrapperAdapter take all
 * columns, and every inner item takes one.
 */
package com.draroro.uirecyclerView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class WrapperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final GridLayoutManager layoutManager;
    final RecyclerView recyclerView;
    final WrapperAdapter wrapper;

    WrapperSpanSizeLookup(WrapperAdapter wrapperAdapter, RecyclerView recyclerView, GridLayoutManager layoutManager) {
        this.wrapper = wrapperAdapter;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        WrapperAdapter adapter = (WrapperAdapter) recyclerView.getAdapter();
        // Example: with a span count of 3, positions 0 and 1 get 3, and each inner item gets 1.
        return wrapper.isSpecialViewType(adapter.getItemViewType(position)) ? layoutManager.getSpanCount() : 1;
    }
}
