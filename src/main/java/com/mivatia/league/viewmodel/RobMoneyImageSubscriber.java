package com.mivatia.league.viewmodel;

import com.mivatia.league.model.AdModel;
import com.mivatia.league.model.ResponseModel;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * Keeps the banner ads of the reply and redraws the list, whose header then rebuilds the banner.
 * Errors leave the banner hidden.
 */
class RobMoneyImageSubscriber extends Subscriber {
    final GoldViewModel viewModel;

    RobMoneyImageSubscriber(GoldViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onAdsLoaded(ResponseModel response) {
        if (response != null && response.rows != null) {
            viewModel.ads = new ArrayList<AdModel>(response.rows);
            viewModel.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        onAdsLoaded((ResponseModel) o);
    }
}
