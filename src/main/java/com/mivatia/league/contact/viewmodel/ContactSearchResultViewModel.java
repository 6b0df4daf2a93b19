/*
 * Binds one user from a search result to the card fields inherited from ContactItemViewModel and
 * routes its action button. bindData and onActionClick apply the same test. The signed-in user or
 * a friend (IsFriend == 1) leads to the detail screen, and anyone else leads to the add-info
 * screen, with the button label following that choice. The user field must be set before bindData
 * or any click handler runs.
 */
package com.mivatia.league.contact.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mivatia.league.App;
import com.mivatia.league.contact.view.ContactAddInfoActivity;
import com.mivatia.league.contact.view.ContactDetailActivity;
import com.mivatia.league.model.UserModel;

public class ContactSearchResultViewModel extends ContactItemViewModel {

    public UserModel user;

    public ContactSearchResultViewModel(Context context) {
        super(context);
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onActionClick() {
        // UserName must be non-null, because equals is called on it.
        if (user.UserName.equals(App.getInstance().getUserName())) {
            openDetail();
        } else {
            if (user.IsFriend == 1) {
                openDetail();
            } else {
                openAddInfo();
            }
        }
    }

    @Override
    public void onAddFriendClick() {
        ContactAddInfoActivity.startWithUser((Activity) context, user);
    }

    public void openAddInfo() {
        ContactAddInfoActivity.startWithUser((Activity) context, user);
    }

    public void openDetail() {
        ContactDetailActivity.start((Activity) context, user.UserId);
    }

    @Override
    public void bindData() {
        this.userIcon.set(user.UserIcon);
        this.nickName.set(user.NickName);
        // Missing parts become empty strings but the separating spaces stay. A user with only a
        // province "P" therefore shows "P" followed by two spaces.
        String address = String.format("%s %s %s", TextUtils.isEmpty(user.ProvinceName) ? "" : user.ProvinceName,
                TextUtils.isEmpty(user.CityName) ? "" : user.CityName
                , TextUtils.isEmpty(user.AreaName) ? "" : user.AreaName);
        this.address.set(address);
        this.remark.set(user.Remark);

        // The labels read "view details" for oneself, "view friend details" for a friend and "send
        // request" otherwise, matching the routes in onActionClick.
        if (user.UserName.equals(App.getInstance().getUserName())) {
            this.actionButton.set("查看详情");
        } else {
            if (user.IsFriend == 1) {
                this.actionButton.set("查看好友详情");
            } else {
                this.actionButton.set("发送请求");
            }
        }
    }
}
