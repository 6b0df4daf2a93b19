/*
 * Receives the result of the ad request and sets up the banner on ScareActivity: visibility,
 * autoplay delay, adapter, page dots and height. Only onNext does any work; completion and errors
 * leave the banner untouched.
 */
package com.mivatia.league.view.scare;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.mivatia.league.R;
import com.mivatia.league.model.AdModel;
import com.mivatia.league.model.ResponseModel;

import java.util.ArrayList;

import rx.Subscriber;

class ScareAdSubscriber extends Subscriber {

    final ScareActivity activity;

    ScareAdSubscriber(ScareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The subscriber is raw, so each item is cast to ResponseModel, and an item of another
        // type throws here.
        showAds((ResponseModel) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void showAds(ResponseModel response) {
        if (response == null || response.rows == null) {
            return;
        }
        // rows must be an ArrayList of AdModel; an empty list leaves the banner as it is.
        ArrayList<AdModel> ads = (ArrayList<AdModel>) response.rows;
        if (ads.size() > 0) {
            activity.getBinding().rollPageView.setVisibility(View.VISIBLE);
            // Several ads rotate every 5000 ms; a single ad gets a delay of 0.
            if (ads.size() > 1) {
                activity.getBinding().rollPageView.setPlayDelay(5000);
            } else {
                activity.getBinding().rollPageView.setPlayDelay(0);
            }
            activity.getBinding().rollPageView.setAdapter(activity.new AdBannerAdapter(activity.getBinding().rollPageView, ads));
            activity.getBinding().rollPageView.setHintView(new ColorPointHintView(activity,
                    ContextCompat.getColor(activity, R.color.colorAccent), Color.WHITE));

            // The banner height follows the first ad's shape: with Width 750 and Height 300 the
            // ratio is 2.5, so a screen 1080 pixels wide gives a height of 432.
            float ratio = (float) ads.get(0).Width / ads.get(0).Height;
            ViewGroup.LayoutParams layoutParams = activity.getBinding().rollPageView.getLayoutParams();
            layoutParams.height = (int) (activity.getResources().getDisplayMetrics().widthPixels / ratio);
            activity.getBinding().rollPageView.setLayoutParams(layoutParams);
        }
    }
}
