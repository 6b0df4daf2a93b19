/*
 * Shows a map with two markers, one for the device's current position and one for a coordinate
 * passed in through start, then centers the map on the passed coordinate. onCreate sets up the map
 * and asks for fine location permission. When permission is granted, a loading indicator is shown
 * and PermissionHelper reports a location to onLocationReceived, which places the markers. When
 * permission is denied, a toast asks the user to enable location access and the screen closes. The
 * coordinate travels as intent extras: latitude under "obj" and longitude under "extra".
 */
package com.mivatia.league.circle.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.draroro.rxpermissions.RxPermissions;
import com.draroro.util.ToastUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;
import com.mivatia.league.util.PermissionHelper;

public class LocationMapActivity extends BaseActivity {
    /**
     * Marker icons are built once, when the activity object is constructed: this one marks the
     * device's position and the next one marks the passed coordinate.
     */
    private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location);
    private BitmapDescriptor selectedLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_selected_location);
    private BaiduMap map;

    /**
     * Must run before the permission request, because a permission result that arrives straight
     * away still needs map to be set when markers are added.
     */
    private void initMap() {
        MapView mapView = (MapView) findView(R.id.mapView);
        map = mapView.getMap();
        map.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        // Zoom level 17 is set before any location is known; addMarkers later moves only the
        // center.
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
    }

    /**
     * Callers pass the coordinate to show; addMarkers reads it back with the same two keys.
     */
    public static void start(Activity activity, double lat, double lng) {
        Intent intent = new Intent(activity, LocationMapActivity.class);
        intent.putExtra("obj", lat);
        intent.putExtra("extra", lng);
        activity.startActivity(intent);
    }

    /**
     * center is used only for the device marker; the map ends up centered on the intent
     * coordinate, not on center.
     */
    private void addMarkers(LatLng center) {
        OverlayOptions myLocationOptions = new MarkerOptions().position(center).icon(myLocationIcon).zIndex(9).draggable(false);
        map.addOverlay(myLocationOptions);
        // If an extra is missing, it defaults to 0, so the marker lands at latitude 0, longitude
        // 0.
        LatLng selectedLocationPosition = new LatLng(getIntent().getDoubleExtra("obj", 0), getIntent().getDoubleExtra("extra", 0));
        OverlayOptions selectedLocationOptions = new MarkerOptions().position(selectedLocationPosition).icon(selectedLocationIcon).zIndex(9).draggable(false);
        map.addOverlay(selectedLocationOptions);

        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(selectedLocationPosition);
        map.setMapStatus(status);
    }

    /**
     * The loading indicator is hidden in every case. Both markers are added only when the location
     * has a non-empty address; otherwise the map stays at the initial zoom with no markers.
     */
    void onLocationReceived(BDLocation location) {
        hideLoading();
        if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
            addMarkers(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * aBoolean is true only when the fine location permission was granted.
     */
    void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            showLoading(null);
            // The listener is registered before start, so the located position is delivered to
            // onLocationReceived.
            PermissionHelper.getInstance().setListener(this::onLocationReceived).start();
        } else {
            // The screen cannot work without location, so it closes after the toast.
            ToastUtil.show(this, "请打开应用定位权限");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);
        initToolbar();
        initMap();
        RxPermissions.getInstance(this).request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .subscribe(this::onPermissionResult);
    }
}
