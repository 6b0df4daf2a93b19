package com.draroro.view.base;

import android.view.View;
import android.view.ViewGroup;

import com.draroro.uirecyclerView.BaseRecyclerHolder;
import com.draroro.viewmodel.SearchListViewModel;
import com.mivatia.league.R;

/**
 * List activity for search results. The layout holds, besides the list, a view with id emptyView.
 */
public abstract class BaseSearchActivity<VM extends SearchListViewModel> extends BaseListActivity<VM> {

    public View emptyView;

    @Override
    public abstract BaseRecyclerHolder createViewHolder(ViewGroup parent, int viewType);

    /**
     * Also hands the adapter to the view model as its searchAdapter.
     */
    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        getViewModel().searchAdapter = adapter;
        emptyView = findView(R.id.emptyView);
    }
}
