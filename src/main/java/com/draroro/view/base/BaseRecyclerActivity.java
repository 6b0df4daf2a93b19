package com.draroro.view.base;

import android.view.ViewGroup;

import com.draroro.uirecyclerView.BaseViewHolder;
import com.draroro.viewmodel.ListViewModel;

/**
 * List activity whose rows are uirecyclerView.BaseViewHolder.
 */
public abstract class BaseRecyclerActivity<VM extends ListViewModel> extends BaseListActivity<VM> {

    @Override
    public abstract BaseViewHolder createViewHolder(ViewGroup parent, int viewType);

    /**
     * Shows the load-more, no-more and error footer; see setupFooter.
     */
    public void setupLoadMore() {
        setupFooter();
    }
}
