package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for EasyRecyclerView's adapter.BaseViewHolder (the library is not served by any
 * registry): a row holder that RecyclerArrayAdapter fills through setData.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    RecyclerArrayAdapter ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Called by the adapter with the row's item.
     */
    public void setData(M data) {
    }

    /**
     * Position of this row's item in the adapter's data, that is without the header rows.
     */
    public int getDataPosition() {
        return ownerAdapter == null ? getAdapterPosition() : getAdapterPosition() - ownerAdapter.getHeaderCount();
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
