/*
 * Drives a contact's detail screen. loadData pages through the contact's circle posts and stores
 * the returned profile in user. updateRemark, subscribeLocation and blockUser send server requests
 * about that user and post events on the shared EventBus. subscribeEvents listens for
 * FocusChangeEvent and CircleUpdateEvent so this screen follows changes made elsewhere. Each
 * change to the list goes through notifyDataAndCallback, so both the adapter and refreshCallback
 * see it. user stays null until the first load succeeds, and the actions that read it must run
 * only after that.
 */
package com.mivatia.league.contact.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.circle.viewmodel.CircleRecyclerViewModel;
import com.mivatia.league.contact.view.ContactAddInfoActivity;
import com.mivatia.league.event.BlockEvent;
import com.mivatia.league.event.CircleUpdateEvent;
import com.mivatia.league.event.ContactAddedEvent;
import com.mivatia.league.event.ContactRefreshEvent;
import com.mivatia.league.event.FocusChangeEvent;
import com.mivatia.league.home.view.UIGalleryActivity;
import com.mivatia.league.model.ContactDetailResponseModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.net.api.ApiSubscription;
import com.mivatia.league.net.api.AttachFocusApi;
import com.mivatia.league.net.api.BlockApi;
import com.mivatia.league.net.api.ContactDetailApi;
import com.mivatia.league.net.api.RemarkApi;
import com.mivatia.league.util.ApiSubscriber;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class ContactDetailViewModel extends CircleRecyclerViewModel {

    /**
     * Id sent by loadData; it must be set before the first load.
     */
    public long userId;
    /**
     * Overwritten with responseModel.object on every successful page, not only page 1.
     */
    public UserModel user;

    /**
     * Optional hook called after each adapter notification; null is skipped.
     */
    public Action0 refreshCallback;

    private ApiSubscription loadSubscription;
    private ApiSubscription focusSubscription;
    private ApiSubscription remarkSubscription;
    private ApiSubscription blackSubscription;
    private Subscription profileSubscription;
    private Subscription removeSubscription;

    public ContactDetailViewModel(Context context) {
        super(context, 0);
    }

    /**
     * Shared by the page load, the incoming focus event and the focus reply, so the callback runs
     * each time one of them changes the data.
     */
    private void notifyDataAndCallback() {
        adapter.notifyDataSetChanged();
        if (refreshCallback != null) {
            refreshCallback.call();
        }
    }

    public void updateRemark(final String remark) {
        // user must already be loaded, because its UserId addresses the request.
        remarkSubscription = RemarkApi.getInstance().request(remark, user.UserId)
                .subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel responseModel) {
                        super.onNext(responseModel);

                        // Broadcast the contact with the remark shown after its nickname
                        ContactAddedEvent contactAddedEvent = new ContactAddedEvent();
                        contactAddedEvent.user = user.toUserDBModel();
                        // Example: the nickname "Ann" with the remark "Boss" is posted as
                        // "Ann(Boss)".
                        contactAddedEvent.user.NickName += "(" + remark + ")";
                        EventBus.getDefault().post(contactAddedEvent);
                    }
                });
    }

    @Override
    public void loadData() {
        loadSubscription = ContactDetailApi.getInstance().request(page, userId)
                .subscribeDetail(new Subscriber<ContactDetailResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(ContactDetailResponseModel responseModel) {
                        onSuccess(responseModel);
                    }

                    public void onSuccess(ContactDetailResponseModel responseModel) {
                        user = responseModel.object;
                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            adapter.clear();
                        }

                        // Null rows keep totalCount and add nothing, but the callback still runs
                        // below.
                        if (responseModel != null && responseModel.rows != null) {
                            totalCount = responseModel.totalcount;
                            adapter.addAll(responseModel.rows);
                        }

                        notifyDataAndCallback();

                        // Load-more is reset and refreshing stopped after every successful reply.
                        updateLoadMoreStatus(false);
                        stopRefresh();
                    }
                });
    }

    @Override
    public void subscribeEvents() {
        // Errors on this stream are ignored, and the subscription lasts until onDestroy.
        profileSubscription = EventBus.getDefault().observe(FocusChangeEvent.class)
                .subscribe(new Subscriber<FocusChangeEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FocusChangeEvent focusChangeEvent) {
                        onFocusChanged(focusChangeEvent);
                    }

                    void onFocusChanged(FocusChangeEvent event) {
                        // Only MyFocus is copied, and event.user must be a UserDbModel. Events for
                        // other users, or before user has loaded, are ignored. The event this
                        // model posts in subscribeLocation also arrives here and copies the same
                        // value again.
                        if (user != null && user.UserId == ((UserDbModel) event.user).UserId) {
                            user.MyFocus = ((UserDbModel) event.user).MyFocus;
                            notifyDataAndCallback();
                        }
                    }
                });


        // Only circles already in the list are updated, and circles not found are ignored. indexOf
        // relies on the circle's equality. Example: an edited circle at index 3 is removed and
        // reinserted at 3, and the other rows keep their order.
        removeSubscription = EventBus.getDefault().observe(CircleUpdateEvent.class)
                .subscribe(new Subscriber<CircleUpdateEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CircleUpdateEvent event) {
                        onCircleUpdate(event);
                    }

                    void onCircleUpdate(CircleUpdateEvent event) {
                        // Replace the matching entry in place
                        int index = adapter.indexOf(event.circle);
                        if (index != -1) {
                            // Removing and then inserting at the same index puts the new object in
                            // place without moving the row.
                            adapter.removeAt(index);
                            adapter.insert(event.circle, index);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup and the base class's unsubscribeLocation run before this class cancels its
        // own subscriptions.
        super.onDestroy();
        super.unsubscribeLocation();

        // Each null check covers a request or listener that was never started.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }

        if (focusSubscription != null) {
            focusSubscription.unsubscribe();
        }

        if (profileSubscription != null) {
            profileSubscription.unsubscribe();
        }

        if (removeSubscription != null) {
            removeSubscription.unsubscribe();
        }

        if (remarkSubscription != null) {
            remarkSubscription.unsubscribe();
        }

        if (blackSubscription != null) {
            blackSubscription.unsubscribe();
        }
    }

    public void subscribeLocation() {

        // Sends the focus request for the loaded user. The reply's user supplies the new MyFocus,
        // which is copied into the field and then broadcast.
        focusSubscription = AttachFocusApi.getInstance().request(user.UserId)
                .subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel responseModel) {
                        super.onNext(responseModel);

                        ((BaseActivity) context).showToast(responseModel.message);
                        // This local variable shadows the field, hence the qualified
                        // ContactDetailViewModel.this.user on the next line.
                        UserModel user = (UserModel) responseModel.object;

                        ContactDetailViewModel.this.user.MyFocus = user.MyFocus;
                        notifyDataAndCallback();

                        FocusChangeEvent focusChangeEvent = new FocusChangeEvent();
                        // The event carries a UserDbModel, which is the type the FocusChangeEvent
                        // subscriber casts to.
                        focusChangeEvent.user = user.toUserDBModel();
                        EventBus.getDefault().post(focusChangeEvent);
                    }
                });
    }

    public void openAddInfo() {
        // Passes the loaded user to ContactAddInfoActivity; its view model sends that user's
        // UserId.
        ContactAddInfoActivity.startWithUser((Activity) context, user);
    }

    public void openAvatar() {
        ArrayList<String> picList = new ArrayList<>();
        // App turns the stored icon name into a full image URL. The gallery gets a one-item list
        // opened at position 0.
        picList.add(App.getInstance().getImageUrl(user.UserIcon));
        UIGalleryActivity.startGallery((Activity) context, 0, picList, false);
    }

    public void blockUser() {
        // On success this screen only shows a toast. The two events carry no data, and the list
        // here is not changed.
        blackSubscription = BlockApi.getInstance().request(user.UserId)
                .subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel responseModel) {
                        super.onNext(responseModel);
                        ((BaseActivity) context).showToast(responseModel.message);

                        BlockEvent blockEvent = new BlockEvent();
                        EventBus.getDefault().post(blockEvent);
                        ContactRefreshEvent contactRefreshEvent = new ContactRefreshEvent();
                        EventBus.getDefault().post(contactRefreshEvent);
                    }
                });
    }
}
