/*
 * Backs the dividend screen and keeps one request handle per operation. The screen can start bonus
 * checks, bonus draws and forward records, and their results reach it only through the subscriber
 * it passes in. The list itself is written straight into the adapter by DividendSubscriber. The
 * other methods open the dividend list, share and rules pages.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.AdapterViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.CheckBonusRequest;
import com.mivatia.league.api.request.ForwardRequest;
import com.mivatia.league.api.request.GetBonusListRequest;
import com.mivatia.league.api.request.GetBonusRequest;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.dividend.DividendListActivity;
import com.mivatia.league.view.home.ShareActivity;
import com.mivatia.league.view.home.WebActivity;

import rx.Subscriber;
import rx.Subscription;

/**
 * The dividend list loads when events bind. Each bonus request forwards response.object to a
 * caller-supplied subscriber.
 */
public class DividendViewModel extends AdapterViewModel {
    public UserModel user;
    public Subscription bonusEventSubscription;
    /**
     * Each handle is replaced when its method runs again, so release cancels only the latest call
     * of each kind.
     */
    private BaseRequest checkBonusSubscription;
    private BaseRequest drawBonusSubscription;
    private BaseRequest forwardSubscription;
    private BaseRequest dividendSubscription;

    public DividendViewModel(Context context) {
        super(context);
    }

    /**
     * Runs CheckBonusRequest through BonusCheckSubscriber, which shows loading UI and forwards
     * only onNext.
     */
    public void checkBonus(Subscriber subscriber) {
        checkBonusSubscription = CheckBonusRequest.create().withToken().execute(new BonusCheckSubscriber(this, (BaseActivity) context, subscriber));
    }

    /**
     * Runs GetBonusRequest through BonusDrawSubscriber, which shows loading UI and forwards
     * only onNext.
     */
    public void drawBonus(Subscriber subscriber) {
        drawBonusSubscription = GetBonusRequest.create().withToken().execute(new BonusDrawSubscriber(this, (BaseActivity) context, subscriber));
    }


    /**
     * RecordForwardSubscriber shows no loading UI, unlike the check and draw paths. It also relays
     * onCompleted and onError to the given subscriber, which must not be null because that
     * subscriber is called without a check.
     */
    public void recordForward(Subscriber subscriber) {
        forwardSubscription = ForwardRequest.create().withToken().execute(new RecordForwardSubscriber(this, subscriber));
    }

    @Override
    public void bindEvents() {
        // The list request is sent when events are bound. Calling bindEvents again sends another
        // request and overwrites dividendSubscription.
        dividendSubscription = GetBonusListRequest.create().withToken().execute(new DividendSubscriber(this));
    }

    public void openDividendList() {
        DividendListActivity.start((Activity) context);
    }

    public void shareInvite() {
        // Reads the invite share settings from the app config; if there are none, nothing is saved
        // and no screen opens. Share type 1 is saved before ShareActivity starts, with the title,
        // content and link taken from the config.
        ConfigModel.ConfigInfoModel model = App.getInstance().getConfig().inviteshare;
        if (model != null) {
            App.getInstance().saveShareType(1);
            ShareActivity.start((Activity) context, model.Title, model.Content, null, model.LinkUrl, 0);
        }
    }

    /**
     * bonusEventSubscription is public and set from outside; it is released here along with the four
     * request handles.
     */
    @Override
    public void release() {
        super.release();
        if (checkBonusSubscription != null) {
            checkBonusSubscription.cancel();
        }
        if (drawBonusSubscription != null) {
            drawBonusSubscription.cancel();
        }
        if (dividendSubscription != null) {
            dividendSubscription.cancel();
        }
        if (forwardSubscription != null) {
            forwardSubscription.cancel();
        }
        if (bonusEventSubscription != null) {
            bonusEventSubscription.unsubscribe();
        }
    }

    public void openRules() {
        // The rules page opens only when the config has welfarerules. Its LinkUrl is used as the
        // page address, with a fixed title.
        if (App.getInstance().getConfig().welfarerules != null) {
            WebActivity.start((Activity) context, App.getInstance().getConfig().welfarerules.LinkUrl, "规则说明");
        }
    }
}
