package com.draroro.viewmodel;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.Toast;

import com.draroro.exception.ExceptionWrapper;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * View model of a paged list. The host hands over adapter and recyclerView. onRefresh loads page 1
 * and onLoadMore the next page through loadData (or the loadList hook); the page's subscriber clears
 * the adapter on page 1, adds the rows, sets totalCount and ends with finishLoading (or one of its
 * other names), which stops the spinner and shows "no more" once all totalCount items are loaded.
 * A failed page goes to handleError.
 */
public class ListViewModel extends BaseViewModel {

    public RecyclerArrayAdapter adapter;
    public EasyRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public int page = 1;
    public int totalCount;

    public ListViewModel(Context context) {
        super(context);
    }

    /**
     * Runs once adapter and recyclerView are set.
     */
    @Override
    public void onCreate() {
        refreshLayout = recyclerView.getSwipeToRefresh();
        super.onCreate();
        subscribeEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelRequest();
    }

    /**
     * A fragment builds its view model with its view, so the view's end is the view model's end.
     */
    public void onCreateView() {
    }

    public void onDestroyView() {
        onDestroy();
    }

    /**
     * For hosts that do not call onCreate themselves.
     */
    public void start() {
        onCreate();
    }

    public void initData() {
        onCreate();
    }

    public void onRefresh() {
        page = 1;
        loadData();
    }

    public void refresh() {
        onRefresh();
    }

    public void onLoadMore() {
        if (adapter.getCount() >= totalCount) {
            adapter.stopMore();
            return;
        }
        page++;
        loadData();
    }

    /**
     * Hook: a row was clicked; position counts the data rows only.
     */
    public void onItemClick(int position) {
    }

    /**
     * Loads the current page.
     */
    public void loadData() {
        loadList();
    }

    /**
     * Hook: loads the current page, for subclasses that do not override loadData.
     */
    public void loadList() {
    }

    /**
     * Hook: subscribe to the event buses (called with registerEvents).
     */
    public void subscribeEvents() {
    }

    /**
     * Hook: subscribe to the event buses, for hosts that call it themselves.
     */
    public void bindEvents() {
    }

    /**
     * Hook: cancel requests.
     */
    public void cancelRequest() {
    }

    public void setRefreshing(boolean refreshing) {
        recyclerView.setRefreshing(refreshing);
    }

    public void setLoading(boolean loading) {
        setRefreshing(loading);
    }

    public void finishLoading() {
        finishLoading(false);
    }

    public void finishLoading(boolean refreshing) {
        setRefreshing(refreshing);
        updateFooter();
    }

    public void finishRefresh() {
        finishLoading();
    }

    public void onLoaded() {
        finishLoading();
    }

    public void onLoadFinished() {
        finishLoading();
    }

    /**
     * Shows "no more" once every one of totalCount items is in the adapter.
     */
    public void updateFooter() {
        if (adapter.getCount() >= totalCount) {
            adapter.stopMore();
        }
    }

    public void onLoadError(Throwable e) {
        handleError(e);
    }

    /**
     * Stops the spinner and shows the error. A failed later page is given back, and the footer
     * shows the error view, whose click asks for that page again.
     */
    public void handleError(Throwable e) {
        setRefreshing(false);
        if (page > 1) {
            page--;
            adapter.pauseMore();
        }
        String message = e instanceof ExceptionWrapper ? e.getCause().getMessage() : e.getMessage();
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
