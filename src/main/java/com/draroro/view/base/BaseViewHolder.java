/*
 * Row holder with only BindingViewHolder's inflating constructor, so each row gets a binding from
 * layoutRes.
 */
package com.draroro.view.base;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

/**
 * Another name for BindingViewHolder.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends BindingViewHolder<B> {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }
}
