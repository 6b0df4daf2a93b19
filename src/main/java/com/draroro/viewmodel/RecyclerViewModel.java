package com.draroro.viewmodel;

import android.content.Context;
import android.view.View;

/**
 * List view model whose pages are loaded by loadPage.
 */
public class RecyclerViewModel extends ListViewModel {

    public RecyclerViewModel(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        loadPage();
    }

    /**
     * Hook: loads the current page.
     */
    public void loadPage() {
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    /**
     * loading false: the page is in, so the footer shows "no more" once all items are loaded.
     */
    public void setLoadMoreFooter(View footer, boolean loading) {
        if (!loading) {
            updateFooter();
        }
    }
}
