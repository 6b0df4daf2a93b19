/*
 * Looks up a user by phone number. search checks phone with PhoneUtils, hides the keyboard and
 * queries the server, and a hit opens ContactSearchResultActivity with the returned user.
 * onDestroy cancels a lookup that is still pending.
 */
package com.mivatia.league.contact.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.ToastUtil;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.contact.view.ContactSearchResultActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.net.api.ApiSubscription;
import com.mivatia.league.net.api.SearchUserApi;
import com.mivatia.league.util.PhoneUtils;

public class ContactAddViewModel extends BaseViewModel {
    /**
     * Plain field read by search when it is called; it is not observable, so nothing reacts when
     * it changes.
     */
    public String phone;

    private ApiSubscription searchSubscription;

    public ContactAddViewModel(Context context) {
        super(context);
    }

    public void search() {
        // An invalid number only shows a toast, and no request is sent.
        if (!PhoneUtils.isValid(phone)) {
            ToastUtil.show(context, "手机号输入不正确");
        } else {
            // Uses the activity's focused view to hide the keyboard, so context must be a
            // BaseActivity.
            ViewUtils.hideKeyboard(((BaseActivity) context).getCurrentFocus());
            // Errors and completion need no extra handling here
            searchSubscription = SearchUserApi.getInstance()
                    .request(phone)
                    .subscribe(context,
                            this::openResult,
                            e -> {
                            },
                            () -> {
                            });
        }
    }

    void openResult(ResponseModel responseModel) {
        // responseModel.object must be a UserModel, or the cast throws. context must be an
        // Activity to start the result screen.
        ContactSearchResultActivity.start((Activity) context, (UserModel) responseModel.object);
    }

    @Override
    public void onDestroy() {
        // Null when no valid number was ever searched.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }
}
