/*
 * Backs the detail screen for one user. It can send an add-friend request for that user, whose
 * reply AddFriendSubscriber handles, or open the detail screen again for the same user. onDestroy
 * cancels the pending request if there is one.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.BaseViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.AddFriendRequest;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.contact.ContactDetailActivity;

/**
 * Detail for one user. user must be set before addFriend or openContactDetail.
 */
public class ContactDetailViewModel extends BaseViewModel {
    public UserModel user;

    private BaseRequest addFriendRequest;

    public ContactDetailViewModel(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        if (addFriendRequest != null) {
            addFriendRequest.cancel();
        }
    }

    public void addFriend() {
        // The context is cast to BaseActivity for the subscriber, so any other context type throws
        // here.
        addFriendRequest = AddFriendRequest.newInstance().withUserId(this.user.UserId)
                .execute(new AddFriendSubscriber(this, (BaseActivity) context));
    }

    public void openContactDetail() {
        ContactDetailActivity.start((Activity) context, this.user.UserId);
    }
}
