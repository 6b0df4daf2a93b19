/*
 * Holds the delivery form for an order (name, phone, address and the chosen area levels) and sends
 * it with GetPrizeRequest. submit checks the form, picks one area id and hands the reply to
 * AreaSaveSubscriber, which posts the order id and closes the screen. onDestroy cancels the
 * request if one was sent.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetPrizeRequest;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.view.profile.AreaActivity;

import java.util.ArrayList;

public class AreaViewModel extends BaseViewModel {
    /**
     * Holds the last request sent by submit, so that onDestroy can cancel it.
     */
    private BaseRequest request;
    public String orderId;
    public String name;
    public String phone;
    public String address;
    public ArrayList<AreaDBModel> areas;

    public AreaViewModel(Context context) {
        super(context);
    }

    /**
     * The context must be a BaseActivity, because both the toast and the subscriber cast it.
     */
    public void submit() {
        // The name, phone, address and a non-empty areas list are required. Past this guard,
        // areas always holds at least one entry.
        if (TextUtils.isEmpty(this.name) || TextUtils.isEmpty(this.phone) || TextUtils.isEmpty(this.address) || this.areas == null || this.areas.size() == 0) {
            ((BaseActivity) this.context).showToast("请填写完整");
            return;
        }
        // use the deepest selected area level
        String provinceId = null;
        // Worked trace: with three areas A, B and C the id ends as C's cityId; with two it is B's;
        // with one it is A's. Entries past the third are never read.
        if (this.areas.size() > 0) {
            provinceId = this.areas.get(0).cityId;
        }
        String cityId = provinceId;
        if (this.areas.size() > 1) {
            cityId = this.areas.get(1).cityId;
        }
        // provinceId is reused here to carry the second-level id forward, so it keeps that value
        // when there is no third entry.
        provinceId = cityId;
        if (this.areas.size() > 2) {
            provinceId = this.areas.get(2).cityId;
        }
        // The chosen id is sent together with the address.
        this.request = GetPrizeRequest.create().setParams(this.orderId, 1, provinceId, this.address).execute(new AreaSaveSubscriber(this, (BaseActivity) this.context));
    }

    public void openAreaPicker() {
        // Opens the area picker with no preset values.
        AreaActivity.startForAddress((Activity) this.context, null, null);
    }

    @Override
    public void onDestroy() {
        if (this.request != null) {
            this.request.cancel();
        }
    }
}
