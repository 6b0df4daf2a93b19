/*
 * Lets the user pick a place near their current position and returns it to the calling activity.
 * The flow runs from requestLocationPermission to a location fix through PermissionHelper into
 * onLocationReceived. A reverse geocode then fills the recycler adapter with nearby places.
 * currentPoi holds the city and coordinates of the fix, and every exit uses it: confirming returns
 * it, search opens for its city, and finishWithPoi stamps its city onto whatever place is
 * returned.
 */
package com.mivatia.league.circle.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.draroro.rxpermissions.RxPermissions;
import com.draroro.utils.ToastUtil;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.R;
import com.mivatia.league.circle.view.LocationSearchActivity;
import com.mivatia.league.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class CircleLocationViewModel extends UIRecyclerViewModel  implements OnGetGeoCoderResultListener {
    public CircleLocationXmlModel xmlModel;
    /**
     * Public and assigned by the caller; it is only read to choose the right icon in
     * onLocationReceived.
     */
    public PoiInfo selectedPoi;

    private GeoCoder geoCoder;
    /**
     * Starts empty; city, name and location are filled only by a successful fix, so loadData and
     * openSearch depend on that fix having happened.
     */
    private PoiInfo currentPoi = new PoiInfo();

    public CircleLocationViewModel(Context context) {
        super(context);
        xmlModel = new CircleLocationXmlModel(context);
        xmlModel.confirmClickListener = view -> openSearch(context, view);
        // closes the screen with an empty result
        xmlModel.backClickListener = view -> {
            Intent intent = new Intent();
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        };
        // The locate button returns the current city point itself rather than a nearby place.
        xmlModel.locateClickListener = this::onConfirmClick;

        // Created once and destroyed in onDestroy; reverse geocode results arrive in
        // onGetReverseGeoCodeResult through the listener set here.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }



    void onConfirmClick(View view) {
        finishWithPoi(currentPoi);
    }

    void openSearch(Context context, View view) {
        LocationSearchActivity.a((Activity) context, currentPoi.city);
    }

    void onLocationReceived(BDLocation result) {
        ((BaseActivity) context).hideLoading();
        // A fix counts as successful only if it has a non-empty address string; a null result or
        // an empty address takes the failure branch.
        if (result != null && !TextUtils.isEmpty(result.getAddrStr())) {
            xmlModel.address.set(result.getCity());
            xmlModel.isLocating.set(false);

            // The right icon is shown only when the caller's selected place is a city-level entry,
            // with its name equal to its city.
            if (selectedPoi != null && selectedPoi.name.equals(selectedPoi.city)) {
                xmlModel.rightIcon.set(ContextCompat.getDrawable(context, R.drawable.ic_right));
            } else {
                xmlModel.rightIcon.set(null);
            }

            currentPoi.city = result.getCity();
            // The name is set to the city too, so returning currentPoi gives a city-level place,
            // the same shape tested for selectedPoi above.
            currentPoi.name = result.getCity();
            currentPoi.location = new LatLng(result.getLatitude(),
                    result.getLongitude());
            resetPage();
            loadData();

        } else {
            xmlModel.isLocating.set(false);
            ToastUtil.show(
                    context, "定位失败，请打开定位权限并且检查网络状态"
            );
        }
    }

    public void requestLocationPermission() {
        final RxPermissions rxPermissions = RxPermissions.getInstance(context);
        rxPermissions
                .request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .subscribe(this::onPermissionResult);
    }

    /**
     * A denied permission closes the screen without setting any result.
     */
    void onPermissionResult(Boolean accept) {
        if (accept) {
            ((BaseActivity) context).showLoading(null);
            PermissionHelper.getInstance()
                    .setListener(this::onLocationReceived)
                    .start();
        } else {
            ((BaseActivity) context).finish();
        }
    }

    @Override
    public void resetPage() {
        // Sets page to 0; loadData never reads page.
        page = 0;
    }

    @Override
    public void loadData() {
        // Reverse geocodes currentPoi.location; the places arrive later in
        // onGetReverseGeoCodeResult, not from this call.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(currentPoi.location));
    }

    public void finishWithPoi(PoiInfo info) {
        Intent i = new Intent();
        // Overwrites info.city with the city of the current fix before returning it, so a place
        // from the list comes back carrying that city; it is stored in the result intent under the
        // key "obj".
        info.city = currentPoi.city;
        i.putExtra("obj", info);
        ((Activity) context).setResult(Activity.RESULT_OK, i);
        ((Activity) context).finish();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code only shows a toast and leaves the previous list in
        // place.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.show(context, "没有找到周边位置信息");
        } else {
            List<PoiInfo> list = result.getPoiList();
            // A successful result with no places clears the list instead of keeping stale entries.
            if (list == null) {
                list = new ArrayList<>();
            }
            adapter.clear();
            adapter.addAll(list);
        }
    }

    @Override
    public void onDestroy() {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }
}
