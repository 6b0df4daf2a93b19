/*
 * Searches points of interest in a city with the Baidu PoiSearch API and lists them, counting
 * pages from 0. onCreate must create the PoiSearch and register this object as its listener before
 * loadData or submitSearch runs, and onDestroy releases it. submitSearch saves the keyword to
 * history, resets to page 0 and starts the search. Results arrive in onGetPoiResult, which
 * dismisses the progress dialog and fills the adapter.
 */
package com.mivatia.league.circle.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.App;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchViewModel extends UIRecyclerViewModel implements OnGetPoiSearchResultListener {

    public LocationSearchViewModel(Context context) {
        super(context);
    }

    /**
     * The first page here is 0, not 1. onGetPoiResult clears the list only on page 0.
     */
    @Override
    public void resetPage() {
        page = 0;
    }

    @Override
    public void loadData() {
        poiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(keyword).pageNum(page));
    }

    public String city;
    public String keyword;

    private PoiSearch poiSearch = null;

    @Override
    public void onGetPoiResult(PoiResult result) {
        ((BaseActivity) context).dismissProgress();
        List<PoiInfo> poiList = result.getAllPoi();
        if (page == 0)
            adapter.clear();
        if (poiList != null && poiList.size() > 0)
            adapter.addAll(poiList);
        // The total POI count drives updateLoadMoreStatus and is set even when this page returned
        // no POIs.
        totalCount = result.getTotalPoiNum();
        updateLoadMoreStatus(false);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }


    @Override
    public void onCreate() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void onDestroy() {
        poiSearch.destroy();
    }

    public void submitSearch() {
        if (!TextUtils.isEmpty(keyword)) {
            adapter.clear();
            resetPage();
            ViewUtils.hideKeyboard(((Activity) context).getCurrentFocus());
            ((BaseActivity) context).showProgress("");
            ArrayList<String> lastSearches = App.getInstance().getLocationSearchHistory();
            if (lastSearches == null) {
                lastSearches = new ArrayList<String>();
            }
            // Same history handling as the circle search but kept in a separate store: the keyword
            // moves to the front without duplicates before the list's string form is saved.
            lastSearches.remove(keyword);
            lastSearches.add(0, keyword);
            App.getInstance().saveLocationSearchHistory(lastSearches.toString());
            // Same search call as loadData, made right after the reset to page 0.
            poiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(keyword).pageNum(page));
        }
    }
}
