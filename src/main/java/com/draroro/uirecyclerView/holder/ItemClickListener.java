/*
 * Forwards a click on an item view to the holder's own item click listener, passing the holder,
 * and does nothing when none is set.
 */
package com.draroro.uirecyclerView.holder;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ItemHolder holder;

    ItemClickListener(ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(holder);
        }
    }
}
