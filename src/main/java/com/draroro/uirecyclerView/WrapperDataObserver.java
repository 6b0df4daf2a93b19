/*
 * Forwards each change event from the inner adapter to the WrapperAdapter, adding two to start
 * positions so they land after the header and top rows. Whole-set changes and moves both become a
 * full refresh of the wrapper.
 */
package com.draroro.uirecyclerView;

import android.support.v7.widget.RecyclerView;

class WrapperDataObserver extends RecyclerView.AdapterDataObserver {

    final WrapperAdapter wrapper;

    WrapperDataObserver(WrapperAdapter wrapperAdapter) {
        wrapper = wrapperAdapter;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Example: inner items 0 to 2 changing become wrapper positions 2 to 4; the count stays
        // the same.
        wrapper.notifyItemRangeChanged(positionStart + 2, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        wrapper.notifyItemRangeChanged(positionStart + 2, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart + 2, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Moves are not mapped position by position; the whole wrapper is reported as changed.
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyItemRangeRemoved(positionStart + 2, itemCount);
    }
}
