/*
 * Drives the list of incoming friend requests. loadData fetches one page, and accept and reject
 * each send a request whose subscriber updates the list. The detail and add screens are also
 * opened from here. Each of the three requests is kept in a field so onDestroy can cancel any that
 * is set. The context is cast to Activity, and to BaseActivity for accept and reject, so it must
 * be of those types.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.AcceptApplyingRequest;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.MyApplyingRequest;
import com.mivatia.league.api.request.RejectApplyingRequest;
import com.mivatia.league.model.UserAddReqquestModel;
import com.mivatia.league.view.contact.ContactAddActivity;
import com.mivatia.league.view.contact.ContactDetailActivity;

public class ContactAddViewModel extends ListViewModel {
    private BaseRequest listRequest;
    private BaseRequest acceptRequest;
    private BaseRequest rejectRequest;

    public ContactAddViewModel(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        // page comes from ListViewModel, and FriendRequestListSubscriber clears the adapter when it is
        // 1.
        listRequest = MyApplyingRequest.newInstance().withPage(page)
                .execute(new FriendRequestListSubscriber(this));
    }

    @Override
    public void onDestroy() {
        if (listRequest != null) {
            listRequest.cancel();
        }
        if (acceptRequest != null) {
            acceptRequest.cancel();
        }
        if (rejectRequest != null) {
            rejectRequest.cancel();
        }
    }

    public void openContactAdd() {
        // The cast throws ClassCastException if the view model was built with a context that is
        // not an Activity.
        ContactAddActivity.start((android.app.Activity) context);
    }

    public void rejectContactRequest(UserAddReqquestModel request) {
        // Rejecting identifies the request by the sender's UserId, while accepting uses the
        // request's own Id.
        rejectRequest = RejectApplyingRequest.newInstance().withRejectId(request.UserId)
                .execute(new ContactRejectSubscriber(this, (BaseActivity) context, request));
    }

    public void acceptContactRequest(UserAddReqquestModel request) {
            // Each new accept overwrites the stored request, so onDestroy cancels only the latest
            // one.
            acceptRequest = AcceptApplyingRequest.newInstance().withAcceptId(request.Id)
                    .execute(new ContactAcceptSubscriber(this, (BaseActivity) context, request));
    }

    public void openContactDetail(UserAddReqquestModel model) {
        ContactDetailActivity.start((Activity) context, model.UserId);
    }
}
