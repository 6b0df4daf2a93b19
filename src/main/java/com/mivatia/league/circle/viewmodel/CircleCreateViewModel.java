/*
 * Runs the screen for publishing a new circle post: form state lives in CircleCreateXmlModel, an
 * image grid is driven through the inherited adapter, and two PoiInfo fields hold the location.
 * Location flows from requestLocationPermission to onPermissionResult to PermissionHelper and then
 * to onLocationReceived, which fills currentPoi. submitCircle checks the text, images and
 * red-packet inputs, picks selectedPoi or else currentPoi, and calls CircleApi.createCircle;
 * onCreateSuccess then posts events and opens red-packet payment, a WeChat share, or closes the
 * screen. init must run so that a CircleCreatedEvent closes the screen, and onDestroy cancels both
 * subscriptions.
 */
package com.mivatia.league.circle.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.draroro.rxpermissions.RxPermissions;
import com.draroro.touchgallery.GalleryActivity;
import com.draroro.util.RxBus;
import com.draroro.util.ToastUtil;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.R;
import com.mivatia.league.circle.view.CircleLocationActivity;
import com.mivatia.league.circle.view.CircleRedPayActivity;
import com.mivatia.league.event.BlockEvent;
import com.mivatia.league.event.CircleCreatedEvent;
import com.mivatia.league.event.RedPacketEvent;
import com.mivatia.league.model.CircleAddReponseModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.network.api.ApiSubscription;
import com.mivatia.league.network.api.CircleApi;
import com.mivatia.league.util.PermissionHelper;
import com.mivatia.league.wxapi.WXShareHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.Subscription;

public class CircleCreateViewModel extends UIRecyclerViewModel {
    /**
     * Shared with the layout through data binding; the switches and inputs that submitCircle reads
     * live here.
     */
    public CircleCreateXmlModel xmlModel;
    private ApiSubscription publishSubscription;
    private Subscription locationSubscription;
    /**
     * Filled from the device location in onLocationReceived and used only when selectedPoi is
     * null.
     */
    public PoiInfo currentPoi;
    /**
     * Never set to a place in this class, only cleared on location failure; when non-null it wins
     * over currentPoi and marks the post as having a location.
     */
    public PoiInfo selectedPoi;


    public CircleCreateViewModel(Context context) {
        super(context);
        xmlModel = new CircleCreateXmlModel(context);
        // The image listener opens the location picker, and the location listener below submits
        // the post.
        xmlModel.imageClickListener = view -> onLocationClick(context, view);
        xmlModel.locationClickListener = this::onSubmitClick;
    }

    /**
     * amount is the same float sent to the server. A BlockEvent and then a RedPacketEvent are
     * posted whatever the outcome, with anonymous copied from the switch.
     */
    void onCreateSuccess(float amount, ResponseModel response) {
        BlockEvent refreshEvent = new BlockEvent();
        RxBus.getInstance().post(refreshEvent);
        RedPacketEvent packetEvent = new RedPacketEvent();
        if (xmlModel.anonymousEnabled.get()) {
            packetEvent.anonymous = true;
        } else {
            packetEvent.anonymous = false;
        }
        RxBus.getInstance().post(packetEvent);

        // response.object must be a CircleAddReponseModel, otherwise this cast throws.
        CircleAddReponseModel circle = (CircleAddReponseModel) response.object;

        // With a red packet, the payment screen gets the new circle id, share data and amount, and
        // this screen closes.
        if (xmlModel.redPacketEnabled.get()) {
            CircleRedPayActivity.start((Activity) context, circle.circlesid, circle.share, amount);
            ((BaseActivity) context).finish();
        } else {
            WXShareHelper helper = new WXShareHelper((BaseActivity) context);
            // Sharing needs WeChat to be available and share data from the server. When the share
            // starts, this method does not close the screen.
            if (helper.isAvailable() && circle.share != null) {
                helper.share(circle.share.Title, circle.share.Description, circle.share.Icon, circle.share.Link, 0);
            } else {
                ((BaseActivity) context).finish();
            }
        }

    }

    /**
     * Passes the current selection, which may be null, to the location picker.
     */
    void onLocationClick(Context context, View view) {
        CircleLocationActivity.start((Activity) context, selectedPoi);
    }


    /**
     * Left empty: the list is filled only by refreshImages.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // Any CircleCreatedEvent posted on RxBus closes this screen through onCloseEvent.
        locationSubscription = RxBus.getInstance().toObservable(CircleCreatedEvent.class).subscribe(this::onCloseEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (publishSubscription != null) {
            publishSubscription.cancel();
        }
        if (locationSubscription != null)
            locationSubscription.unsubscribe();
    }

    /**
     * Builds the grid as all image paths followed by the add-image drawable id, so the list mixes
     * Strings and one Integer. With three paths there are four items, and the last is the button.
     */
    public void refreshImages() {
        ArrayList allImages = new ArrayList();
        if (xmlModel.imagePaths != null)
            allImages.addAll(xmlModel.imagePaths);
        allImages.add(R.drawable.ic_add_image);
        adapter.setData(allImages);
    }

    /**
     * Images come first, so any position other than the last indexes straight into imagePaths.
     */
    @Override
    public void onPageChanged(int position) {
        // the last item is the "add image" button
        if (position == adapter.getItemCount() - 1) {
            // With 3 images, 9 - count gives 6 more picks; with 9 images, the toast refuses.
            int count = xmlModel.imagePaths.size();
            if (count < 9) {
                MultiImageSelectorActivity.a((Activity) context, true, 9 - count, 1, new ArrayList<>());
            } else {
                ToastUtil.show(context, "最多选9张");
            }
        } else {
            GalleryActivity.start((Activity) context, position, xmlModel.imagePaths, true);
        }
    }

    /**
     * A denied permission closes the whole screen through onPermissionResult.
     */
    public void requestLocationPermission() {
        RxPermissions.getInstance(context).request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .subscribe(this::onPermissionResult);
    }

    /**
     * The loading indicator shown in onPermissionResult is always hidden. A usable location needs
     * a non-empty address string.
     */
    void onLocationReceived(BDLocation location) {

        ((BaseActivity) context).hideLoading();
        if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
            currentPoi = new PoiInfo();
            currentPoi.city = location.getCity();
            // replace removes every occurrence of 中国 in the address, not only a leading one.
            currentPoi.name = location.getAddrStr().replace("中国", "");
            currentPoi.location = new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            // On failure the label goes back to its default and both places are dropped, so the
            // post is sent without a location.
            xmlModel.locationText.set("位置");
            selectedPoi = null;
            currentPoi = null;
            ToastUtil.show(context, "定位失败，请打开定位权限并且检查网络状态");
        }
    }

    public void submitCircle() {
        String content = xmlModel.contentText.get();
        // Empty or null text fails even when images are attached, while text of spaces only passes
        // if at least one image is attached.
        if (TextUtils.isEmpty(content) == false && (TextUtils.isEmpty(content.trim()) == false || xmlModel.imagePaths.size() != 0)) {
            ViewUtils.hideKeyboard(((BaseActivity) context).getCurrentFocus());
            double x = 0;
            double y = 0;
            String location = "";

            // x holds the latitude and y the longitude; createCircle receives y before x. With no
            // place, both stay 0 and the location name is "".
            if (selectedPoi != null) {
                x = selectedPoi.location.latitude;
                y = selectedPoi.location.longitude;
                location = selectedPoi.name;
            } else if (currentPoi != null) {
                x = currentPoi.location.latitude;
                y = currentPoi.location.longitude;
                location = currentPoi.name;
            }

            // Anonymous sends visibility 0 and public sends 1. hasLocation depends only on
            // selectedPoi, so a location taken from currentPoi is sent with hasLocation 0.
            int visibility = xmlModel.anonymousEnabled.get() ? 0 : 1;
            int hasLocation = selectedPoi == null ? 0 : 1;
            int shareToMoments = xmlModel.syncEnabled.get() ? 1 : 0;
            // Both parses share one try, so an empty count string throws first and leaves both
            // values null.
            BigDecimal packetCount = null, packetAmount = null;
            try {
                packetCount = new BigDecimal(xmlModel.redPacketCount.get());
                packetAmount = new BigDecimal(xmlModel.redPacketAmount.get());

            } catch (Exception ex) {
                // invalid input is reported below when a red packet is attached
            }
            // The checks apply only with a red packet on. A count of 0 is rejected before the
            // division. Amount 1 over count 20 gives 0.05, which is rejected; amount 2 over count
            // 20 gives 0.10, which passes.
            if (xmlModel.redPacketEnabled.get()) {
                if (packetCount == null || packetCount.signum() == 0) {
                    ToastUtil.show(context, "请输入红包数量");
                    return;
                } else if (packetAmount == null) {
                    ToastUtil.show(context, "请输入红包金额");
                    return;
                } else if (packetAmount.divide(packetCount, 2, BigDecimal.ROUND_HALF_EVEN).floatValue() < 0.1) {
                    ToastUtil.show(context, "单个用户平均不低于0.1元");
                    return;
                }
            }

            // Parsed values are sent even when the red packet is off; intValue truncates, so a
            // count of "2.7" becomes 2.
            int packetCountInt = packetCount == null ? 0 : packetCount.intValue();
            final float packetAmountFloat = packetAmount == null ? 0 : packetAmount.floatValue();
            // Errors and completion are ignored here; only success calls onCreateSuccess.
            publishSubscription = CircleApi.getInstance().createCircle(content, visibility, 0, y, x,
                    location, hasLocation, shareToMoments, packetCountInt, packetAmountFloat, xmlModel.imagePaths)
                    .execute(context, response -> onCreateSuccess(packetAmountFloat, (ResponseModel) response), error -> {
                    }, () -> {
                    });
        } else {
            ((BaseActivity) context).showMessage("请先填写想法或者添加图片");
        }
    }

    /**
     * Denial closes the screen without a message, unlike the failure path in onLocationReceived.
     */
    void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            ((BaseActivity) context).showLoading(null);
            PermissionHelper.getInstance().setListener(this::onLocationReceived).start();
        } else {
            ((BaseActivity) context).finish();
        }
    }

    void onCloseEvent(CircleCreatedEvent event) {
        ((Activity) context).finish();
    }

    /**
     * Reached through xmlModel.locationClickListener, which the constructor wires to this method.
     */
    void onSubmitClick(View view) {
        submitCircle();
    }

}
