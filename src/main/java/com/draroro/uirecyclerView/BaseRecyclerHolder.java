package com.draroro.uirecyclerView;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.draroro.view.base.BindingViewHolder;

/**
 * List row holder over a view the caller inflated; overrides bindData and reads getItemPosition.
 * Another name for BindingViewHolder.
 */
public class BaseRecyclerHolder extends BindingViewHolder<ViewDataBinding> {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
}
