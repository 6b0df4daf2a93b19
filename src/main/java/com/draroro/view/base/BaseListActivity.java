/*
 * Base activity for lists driven by a ListViewModel. setupRecyclerView builds a linear
 * EasyRecyclerView with an adapter whose rows come from createViewHolder, hands both to the view
 * model, and calls the view model's onCreate. Optional helpers add refresh, footers, headers and
 * dividers. Refresh, load-more and item-click callbacks, plus start, stop and destroy, go to the
 * view model. setViewModel must run before setupRecyclerView and the lifecycle callbacks, because
 * getViewModel throws when no view model is set.
 */
package com.draroro.view.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.draroro.AppResources;
import com.draroro.view.widget.GridSpacingDecoration;
import com.draroro.viewmodel.ListViewModel;

/**
 * 抽象的显示列表的activity
 */

public abstract class BaseListActivity<VM extends ListViewModel> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    private VM viewModel;
    public EasyRecyclerView recyclerView;// RecyclerView
    public RecyclerArrayAdapter adapter;// 通用数据配适器
    @Override
    public void onLoadMore() {
        viewModel.onLoadMore();
    }

    @Override
    public void onItemClick(int position) {
        viewModel.onItemClick(position);
    }


    public abstract BaseViewHolder createViewHolder(ViewGroup parent, int viewType);

    protected void setupRecyclerView() {
       this.recyclerView = findView(AppResources.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The activity serves as both the row factory and the adapter's context.
        adapter = new ActivityListAdapter(this, this);
        recyclerView.setAdapter(adapter);

        // The view model receives the adapter and list before its onCreate runs, so onCreate can
        // already use them.
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
        getViewModel().onCreate();
    }

    protected void addItemDecoration() {
        // Needs setupRecyclerView first, since recyclerView is null until then; dividers are drawn
        // in light grey.
        recyclerView.addItemDecoration(new GridSpacingDecoration(this, 0, 2, ContextCompat.getColor(this, AppResources.color.md_grey_300)));
    }

    protected void enableRefresh() {
        // Needs setupRecyclerView first. Pull-to-refresh then calls onRefresh here, which goes on
        // to the view model.
        recyclerView.setRefreshListener(BaseListActivity.this);
    }

    protected void setupFooter() {
        if (adapter != null) {
            // Registers this activity as the load-more listener, so onLoadMore reaches the view
            // model.
            adapter.setMore(AppResources.layout.view_more, this);
            adapter.setNoMore(AppResources.layout.view_nomore);
            // Clicking the error view calls resumeMore() on the adapter through RetryClickListener.
            adapter.setError(AppResources.layout.view_error).setOnClickListener(new RetryClickListener(BaseListActivity.this));
        }
    }

    protected void addHeader(RecyclerArrayAdapter.ItemView header) {
        // Ignored if setupRecyclerView has not run yet.
        if (adapter != null) {
            adapter.addHeader(header);
        }
    }

    /**
     * Shows a ready-made view as the list header; needs setupRecyclerView to have run first.
     */
    protected void addHeader(View header) {
        addHeader(new HeaderItemView(header));
    }

    public void setViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }

    public VM getViewModel() {
        if (viewModel == null) {
            throw new NullPointerException("You should setViewModel first!");
        }
        return viewModel;
    }

    protected void addFooter(RecyclerArrayAdapter.ItemView footer) {
        if (adapter != null) {
            adapter.addFooter(footer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is torn down after the base activity's destroy work, including its
        // removal from the user session.
        getViewModel().onDestroy();
    }

    @Override
    public void onRefresh() {
        viewModel.onRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getViewModel().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getViewModel().onStop();
    }
}
