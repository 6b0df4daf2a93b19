/*
 * Offers only the inflating constructor, so each row gets its binding from layoutRes when it is
 * created.
 */
package com.draroro.view.base;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

/**
 * Another name for BindingViewHolder.
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends BindingViewHolder<B> {

    public BaseBindingViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }
}
