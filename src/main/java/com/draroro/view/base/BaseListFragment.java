/*
 * Fragment counterpart of BaseListActivity. setupRecyclerView(view) finds the list in the given
 * view, gives it a linear layout and a FragmentListAdapter whose rows come from createViewHolder,
 * and hands both to the view model without calling its onCreate. Item clicks, pull-to-refresh and
 * footers are each enabled by their own setup call. Their callbacks go to the view model, as do
 * view creation, view destruction, start and stop. setViewModel must come before onCreateView,
 * which calls getViewModel first and throws otherwise.
 */
package com.draroro.view.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.draroro.AppResources;
import com.draroro.viewmodel.ListViewModel;

/**
 * 抽象的显示列表的fragment
 */

public abstract class BaseListFragment<VM extends ListViewModel> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    private VM viewModel;// viewModel

    protected EasyRecyclerView recyclerView;// RecyclerView
    protected RecyclerArrayAdapter adapter;// 通用配适器

    @Override
    public void onLoadMore() {
        viewModel.onLoadMore();
    }

    @Override
    public void onItemClick(int position) {
        viewModel.onItemClick(position);
    }


    public abstract BaseViewHolder createViewHolder(ViewGroup parent, int viewType);


    protected void setupRecyclerView(View view) {
        recyclerView = findChildView(view, AppResources.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getActivity() is the adapter's context, so this must run while the fragment is attached.
        adapter = new FragmentListAdapter(this, getActivity());
        recyclerView.setAdapter(adapter);
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
    }


    protected void addHeader(RecyclerArrayAdapter.ItemView header) {
        if (adapter != null) {
            adapter.addHeader(header);
        }
    }


    protected void setupItemClick() {
        if (adapter != null) {
            // Without this call, onItemClick is never reached.
            adapter.setOnItemClickListener(BaseListFragment.this);
        }
    }


    protected void setupRefresh() {
        // Needs setupRecyclerView first, since recyclerView is null until then.
        recyclerView.setRefreshListener(BaseListFragment.this);
    }


    protected void setupFooter() {
        if (adapter != null) {
            // Registers this fragment as the load-more listener, so onLoadMore reaches the view
            // model.
            adapter.setMore(AppResources.layout.view_more, BaseListFragment.this);
            adapter.setNoMore(AppResources.layout.view_nomore);
            // Clicking the error view calls resumeMore() on the adapter through FragmentRetryClickListener.
            adapter.setError(AppResources.layout.view_error).setOnClickListener(new FragmentRetryClickListener(BaseListFragment.this));
        }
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model hears of view creation before the base fragment builds the view.
        getViewModel().onCreateView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view.
        getViewModel().onDestroyView();
    }

    @Override
    public void onRefresh() {
        viewModel.onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        getViewModel().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel().onStop();
    }
}
