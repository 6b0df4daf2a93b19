package com.draroro.viewmodel;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * List view model whose data comes from search(); searchAdapter is the list's adapter.
 */
public class SearchListViewModel extends ListViewModel {

    public RecyclerArrayAdapter searchAdapter;

    public SearchListViewModel(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        search();
    }

    /**
     * Hook: fills searchAdapter with the results.
     */
    public void search() {
    }
}
