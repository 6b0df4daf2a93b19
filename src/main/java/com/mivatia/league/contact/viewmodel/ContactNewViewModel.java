/*
 * Manages the paged list of incoming contact requests. loadData fetches a page into the adapter.
 * acceptRequest and removeRequest call the server for one request and then update only that row,
 * and accepting also posts a ContactAddedEvent carrying the new contact. openUserDetail and
 * openAddContact start other screens, using the Activity held in context. onDestroy cancels the
 * three request subscriptions.
 */
package com.mivatia.league.contact.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.contact.view.ContactAddActivity;
import com.mivatia.league.contact.view.ContactDetailActivity;
import com.mivatia.league.event.ContactAddedEvent;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserAddReqquestModel;
import com.mivatia.league.net.api.AcceptRequestApi;
import com.mivatia.league.net.api.ApiSubscription;
import com.mivatia.league.net.api.ContactListApi;
import com.mivatia.league.net.api.DeleteFriendApi;
import com.mivatia.league.util.ApiSubscriber;

import rx.Subscriber;

public class ContactNewViewModel extends UIRecyclerViewModel {
    private ApiSubscription listSubscription;
    private ApiSubscription acceptSubscription;
    /**
     * Holds the request started by removeRequest.
     */
    private ApiSubscription addSubscription;

    public ContactNewViewModel(Context context) {
        super(context);
    }

    public void removeRequest(UserAddReqquestModel request) {
        // removeRequest sends the request's UserId, while acceptRequest sends its Id.
        addSubscription = DeleteFriendApi.getInstance().request(request.UserId)
                .subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel responseModel) {
                        super.onNext(responseModel);

                        // The row is removed only after the server succeeds. remove relies on the
                        // adapter finding this same request object.
                        adapter.remove(request);
                    }
                });
    }

    public void acceptRequest(final UserAddReqquestModel request) {
        // request is final because the callback below reads and changes it.
        acceptSubscription = AcceptRequestApi.getInstance().request(request.Id)
                .subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel responseModel) {
                        super.onNext(responseModel);
                        // Status is changed on the local object and the list is not fetched again.
                        request.Status = 2;

                        // Put the updated request back at its old position
                        int index = adapter.indexOf(request);
                        if (index != -1) {
                            adapter.removeAt(index);
                            adapter.insert(request, index);
                        }

                        ContactAddedEvent contactAddedEvent = new ContactAddedEvent();
                        // The event's user is built from the request itself, not from the server's
                        // reply.
                        contactAddedEvent.user = request.toUserDBModel();
                        EventBus.getDefault().post(contactAddedEvent);
                    }
                });
    }

    public void openUserDetail(UserAddReqquestModel request) {
        // Opens the detail screen by the requesting user's id, which ContactDetailViewModel sends
        // as userId.
        ContactDetailActivity.start((Activity) context, request.UserId);
    }

    @Override
    public void loadData() {
        // page comes from the base class, and the request asks for that page.
        listSubscription = ContactListApi.getInstance().request(page)
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        onSuccess(responseModel);
                    }

                    public void onSuccess(ResponseModel responseModel) {
                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            adapter.clear();
                        }

                        // A null response or null rows adds nothing and keeps totalCount. The list
                        // is still notified and refreshing is stopped.
                        if (responseModel != null && responseModel.rows != null) {
                            totalCount = responseModel.totalcount;
                            adapter.addAll(responseModel.rows);
                        }

                        adapter.notifyDataSetChanged();
                        updateLoadMoreStatus(false);
                        stopRefresh();
                    }
                });

    }

    @Override
    public void onDestroy() {
        // The null checks cover requests that were never started.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }

        if (acceptSubscription != null) {
            acceptSubscription.unsubscribe();
        }

        if (addSubscription != null) {
            addSubscription.unsubscribe();
        }
    }

    public void openAddContact() {
        // context must be an Activity to start the add-contact screen.
        ContactAddActivity.start((Activity) context);
    }

}
