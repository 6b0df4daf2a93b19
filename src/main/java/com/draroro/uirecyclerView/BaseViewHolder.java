package com.draroro.uirecyclerView;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.draroro.view.base.BindingViewHolder;

/**
 * List row holder over a view the caller inflated; overrides setData. Another name for
 * BindingViewHolder.
 */
public class BaseViewHolder extends BindingViewHolder<ViewDataBinding> {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
