/*
 * Receives the response of a loading invite request and passes the URL it carries to the activity,
 * which loads it as a QR code.
 */
package com.mivatia.league.view.profile;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.InvitefriendModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class InviteFriendSubscriber extends LoadingSubscriber {

    final InviteFriendActivity activity;

    InviteFriendSubscriber(InviteFriendActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    void handleInviteResponse(ResponseModel model) {
        // A null response, or one without an object payload, is dropped, so no QR code is loaded.
        if (model == null || model.object == null) return;
        InvitefriendModel im = (InvitefriendModel) model.object;
        activity.loadQrCode(im.url);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(Object o) {
        handleInviteResponse((ResponseModel) o);
    }
}
