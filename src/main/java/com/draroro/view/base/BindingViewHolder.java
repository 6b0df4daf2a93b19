package com.draroro.view.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * List row holder with a data binding. The adapter hands each item to setData, which passes it on
 * to the bindData and bindOrder hooks; a subclass overrides whichever of the three it uses.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder<Object> {

    private B binding;

    /**
     * Inflates layoutRes for parent (not attached) and binds it.
     */
    public BindingViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * Takes a view the caller inflated; the caller binds it itself.
     */
    public BindingViewHolder(View itemView) {
        super(itemView);
    }

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }

    @Override
    public void setData(Object data) {
        bindData(data);
        bindOrder(data);
    }

    public void bindData(Object data) {
    }

    public void bindOrder(Object data) {
    }

    /**
     * Position of this row's item in the adapter's data.
     */
    public int getItemPosition() {
        return getDataPosition();
    }
}
