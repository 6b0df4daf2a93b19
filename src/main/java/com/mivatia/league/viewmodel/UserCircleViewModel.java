/*
 * Backs a user's profile page together with that user's circles. loadData fetches one page for
 * requestId, and its subscriber also stores the returned user. Actions on the user (follow, add
 * friend, edit remark, view icon) and on circles (praise, forward, open the detail or comment
 * screen) each start a request or open a screen. registerEvents subscribes to UserResult and
 * CircleResult on the event bus, so those events update the shown user and the list. Every request
 * and both subscriptions are kept in fields so onDestroy can stop them.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.EventBus;
import com.draroro.viewmodel.ListViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.api.request.AddFriendRequest;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.CirclePraiseRequest;
import com.mivatia.league.api.request.CirclesCommentRequest;
import com.mivatia.league.api.request.FocusFriendRequest;
import com.mivatia.league.api.request.UserCirclesRequest;
import com.mivatia.league.api.request.UserRemarkRequest;
import com.mivatia.league.event.CircleResult;
import com.mivatia.league.event.UserResult;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.circle.CircleCommentAddActivity;
import com.mivatia.league.view.circle.CircleDetailActivity;
import com.mivatia.league.view.home.UIGalleryActivity;

import java.util.ArrayList;

import rx.Subscription;

public class UserCircleViewModel extends ListViewModel {
    /**
     * This id identifies the user whose circles are loaded. It must be set before loadData, which
     * sends it along with the page.
     */
    public long requestId;
    /**
     * It is replaced from each loaded response, so it stays null until the first load returns, and
     * the user actions below must not run before then.
     */
    public UserModel user;

    private BaseRequest detailRequest;
    private BaseRequest forwardRequest;
    private BaseRequest praiseRequest;
    private BaseRequest followRequest;
    private BaseRequest addFriendRequest;
    private BaseRequest remarkRequest;

    private Subscription userEventSubscription;
    private Subscription circleEventSubscription;

    public UserCircleViewModel(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        // Only the latest detail request is kept, so loading a new page replaces the reference
        // that onDestroy cancels.
        detailRequest = UserCirclesRequest.create().withPageAndUserId(page, requestId)
                .load(new UserDetailSubscriber(this));
    }

    @Override
    public void registerEvents() {
        // Follow results posted by FollowUserSubscriber come back here through
        // UserFocusSubscriber.
        userEventSubscription = EventBus.getInstance().ofType(UserResult.class)
                .subscribe(new UserFocusSubscriber(this));
        // Praise results posted by UserCirclePraiseSubscriber come back here, and
        // CircleChangeSubscriber swaps the circle into the list.
        circleEventSubscription = EventBus.getInstance().ofType(CircleResult.class)
                .subscribe(new CircleChangeSubscriber(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailRequest != null) {
            detailRequest.cancel();
        }
        if (forwardRequest != null) {
            forwardRequest.cancel();
        }

        if (praiseRequest != null) {
            praiseRequest.cancel();
        }
        if (followRequest != null) {
            followRequest.cancel();
        }
        if (userEventSubscription != null) {
            userEventSubscription.unsubscribe();
        }
        if (circleEventSubscription != null) {
            circleEventSubscription.unsubscribe();
        }
        if (addFriendRequest != null) {
            addFriendRequest.cancel();
        }
        if (remarkRequest != null) {
            remarkRequest.cancel();
        }
    }

    public void followUser() {
        // The reply updates user.MyFocus and is posted as a UserResult, which this view model also
        // receives.
        followRequest = FocusFriendRequest.create().withFriendUserId(user.UserId)
                .execute(new FollowUserSubscriber(this, (BaseActivity) context));
    }

    public void addFriend() {
        addFriendRequest = AddFriendRequest.newInstance().withUserId(this.user.UserId)
                .execute(new UserCircleAddFriendSubscriber(this, (BaseActivity) context));
    }

    public void openUserIconGallery() {
        ArrayList<String> images = new ArrayList<>();
        // The gallery gets a single thumbnail URL built from UserIcon and opens at index 0.
        images.add(App.getInstance().resolveThumbUrl(this.user.UserIcon));
        UIGalleryActivity.start((android.app.Activity) context, 0, images, false);
    }

    public void praiseCircle(CircleModel circle) {
        // The circle object itself goes to the subscriber, which updates it in place and posts it
        // as a CircleResult.
        praiseRequest = CirclePraiseRequest.newInstance().withCircleId(circle.CirclesId)
                .execute(new UserCirclePraiseSubscriber(this, (BaseActivity) context, circle));
    }

    public void forwardCircle(CircleModel model) {
        // Forwarding is sent through CirclesCommentRequest with the circle's id, and the reply
        // goes to UserCircleForwardSubscriber.
        forwardRequest = CirclesCommentRequest.create().setParams(model.CirclesId, null, 0L, true)
                .execute(new UserCircleForwardSubscriber(this, (BaseActivity) context));
    }

    public void updateContactRemark(String remark) {
        // The remark goes to the subscriber too, which appends it to the posted user name.
        remarkRequest = UserRemarkRequest.create().setParams(remark, this.user.UserId)
                .execute(new ContactRemarkSubscriber(this, (BaseActivity) context, remark));
    }

    public void openCircleDetail(CircleModel circle) {
        CircleDetailActivity.start((android.app.Activity) context, circle);
    }

    public void openCircleCommentAdd(CircleModel circle) {
        CircleCommentAddActivity.start((Activity) context, circle);
    }
}
