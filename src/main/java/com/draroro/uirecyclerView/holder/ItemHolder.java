/*
 * Row holder that puts a click listener on its whole row view once, in the constructor;
 * itemClickListener is a public field the owner sets afterwards and stays null until then.
 */
package com.draroro.uirecyclerView.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder whose whole row reports clicks to itemClickListener.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public OnItemClickListener itemClickListener;

    public ItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this));
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder holder);
    }
}
