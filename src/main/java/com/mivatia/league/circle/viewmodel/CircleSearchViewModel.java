/*
 * Searches nearby circles by keyword. It reuses the parent's list handling and event subscriptions
 * but keeps its own search coordinates, category and keyword. onCreate subscribes to the bus and,
 * when searchLatitude is 0, starts the location listener, which only stores coordinates. search
 * records the keyword in the saved history, resets paging and calls loadData, which sends the
 * nearby request with the search fields. Because loadData is overridden, the parent's mode switch
 * and its page-1 bonus refresh never run here.
 */
package com.mivatia.league.circle.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.api.request.ApiSubscription;
import com.mivatia.league.api.request.HotkeyRequest;
import com.mivatia.league.api.request.NearbyCircleRequest;
import com.mivatia.league.helper.PermissionHelper;
import com.mivatia.league.model.HotkeyModel;
import com.mivatia.league.model.ResponseModel;

import java.util.ArrayList;

import rx.functions.Action1;

public class CircleSearchViewModel extends CircleRecyclerViewModel {

    private ApiSubscription searchRequest;

    private ApiSubscription hotkeyRequest;

    public CircleSearchViewModel(Context context) {
        // Mode 0 is passed, but the overridden loadData never reads it.
        super(context, 0);
    }

    public void loadHotkeys(Action1<ResponseModel<HotkeyModel>> onResult) {
        hotkeyRequest = HotkeyRequest.getInstance().getHotkeys().execute(model -> onResult.call(model), throwable -> {
        }, () -> {
        });
    }

    void onSearchLocationReceived(BDLocation location) {
        // Only a fix with a non-empty address replaces the coordinates; otherwise a search is sent
        // with 0 and 0.
        if (!TextUtils.isEmpty(location.getAddrStr())) {
            searchLatitude = location.getLatitude();
            searchLongitude = location.getLongitude();
        }
    }

    void onSearchResult(ResponseModel result) {
        if (page == 1)
            adapter.clear();
        if (result != null && result.rows != null) {
            totalCount = result.totalcount;
            adapter.addAll(result.rows);
        }
        adapter.notifyDataSetChanged();
        updateLoadMoreStatus(false);
        stopRefresh();
        if (adapter.getItemCount() == 0) {
            setLoadingVisible(true);
        } else {
            setLoadingVisible(false);
        }
    }

    @Override
    public void loadData() {
        // Failures go to the parent's handleError and results to onSearchResult, which replaces
        // the list on page 1 and appends on later pages.
        searchRequest = NearbyCircleRequest.getInstance().list(page, 10, searchLongitude, searchLatitude, searchCategoryId, searchKeyword)
                .executeWithContext(context,
                        this::onSearchResult,
                        this::handleError,
                        () -> {
                        });
    }

    public double searchLongitude;

    public double searchLatitude;
    public int searchCategoryId;
    public String searchKeyword;

    @Override
    public void onCreate() {
        super.subscribeEvents();
        if (searchLatitude == 0) {
            PermissionHelper
                    .getInstance()
                    .setLocationListener(this::onSearchLocationReceived)
                    .start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parent's unsubscribeAll cancels its requests and bus subscriptions and drops the
        // pending fallback; the two requests owned only by this class are then cancelled
        // separately.
        super.unsubscribeAll();
        if (searchRequest != null)
            searchRequest.cancel();
        if (hotkeyRequest != null)
            hotkeyRequest.cancel();
    }

    public void search() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            adapter.clear();
            resetPage();
            ViewUtils.hideKeyboard(((Activity) context).getCurrentFocus());
            ((BaseActivity) context).showProgress("");
            // Moves the keyword to the front of the history without duplicating it. With [b, a]
            // and keyword a, the list becomes [a, b] and is saved as its toString form, "[a, b]".
            ArrayList<String> lastSearches = App.getInstance().getCircleSearchHistory();
            if (lastSearches == null) {
                lastSearches = new ArrayList<String>();
            }
            lastSearches.remove(searchKeyword);
            lastSearches.add(0, searchKeyword);
            App.getInstance().saveCircleSearchHistory(lastSearches.toString());
            loadData();
        }
    }
}
