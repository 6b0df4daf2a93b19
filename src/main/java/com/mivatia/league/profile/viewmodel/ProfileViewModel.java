/*
 * Loads and shows the signed-in user's profile and checks for messages. onStart starts a message
 * check, and its result is posted on the EventBus as a CheckMessageEvent for other screens.
 * subscribeUserInfo, which onStart does not call, fetches the user, saves it in App and fills the
 * observable fields inherited from ProfileXmlModel. onStop cancels whichever of the three
 * subscriptions exist.
 */
package com.mivatia.league.profile.viewmodel;

import android.content.Context;

import com.draroro.util.EventBus;
import com.mivatia.league.App;
import com.mivatia.league.api.request.ApiSubscription;
import com.mivatia.league.api.request.MessageApi;
import com.mivatia.league.api.request.PayApi2;
import com.mivatia.league.event.CheckMessageEvent;
import com.mivatia.league.model.CheckMessageModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;

import rx.Subscriber;
import rx.Subscription;

public class ProfileViewModel extends ProfileXmlModel {

    public Subscription subscription;

    private ApiSubscription profileSubscription;

    private ApiSubscription messageSubscription;

    public ProfileViewModel(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        subscribeCheckMessage();
    }

    @Override
    public void onStop() {
        // Each handle may still be null if its request never started, for instance when
        // subscribeUserInfo was not called before the screen stopped.
        if (profileSubscription != null)
            profileSubscription.unsubscribe();
        if (subscription != null)
            subscription.unsubscribe();
        if (messageSubscription != null)
            messageSubscription.unsubscribe();
    }

    private void subscribeCheckMessage() {
        // onError does nothing, so a failed check posts no event.
        messageSubscription = MessageApi.getInstance().checkMessage().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object o) {
                handleCheckMessage((ResponseModel) o);
            }

            // Broadcasts the message check result to interested screens
            private void handleCheckMessage(ResponseModel response) {
                CheckMessageEvent em = new CheckMessageEvent();
                em.message = (CheckMessageModel) response.object;
                EventBus.getInstance().post(em);
            }
        });
    }

    /**
     * The user is saved in App before the fields change, so screens reading App see the same data;
     * for example FansNum 12 gives the fans label 粉丝：12人.
     */
    void showUserInfo(ResponseModel response) {
        UserModel user = (UserModel) response.object;
        App.getInstance().saveUser(user);
        userIcon.set(user.UserIcon);
        nickName.set(user.NickName);
        fansText.set("粉丝：" + user.FansNum + "人");
        friendText.set("好友：" + user.FirendNum + "人");
    }

    /**
     * Failure and completion do nothing, so the fields keep whatever they showed before.
     */
    public void subscribeUserInfo() {
        profileSubscription = PayApi2.getInstance().getUserInfo().subscribe(
                response -> showUserInfo((ResponseModel) response),
                throwable -> {
                },
                () -> {
                }
        );
    }
}
