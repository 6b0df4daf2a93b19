/*
 * Looks up a user by phone number. search rejects an invalid number with a toast and sends no
 * request. Otherwise it sends FindUserRequest, and ContactSearchSubscriber shows the result.
 * onCleared cancels the pending request.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;

import com.draroro.viewmodel.BaseViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.FindUserRequest;
import com.mivatia.league.util.PhoneUtils;
import com.mivatia.league.util.ToastUtils;

public class ContactSearchViewModel extends BaseViewModel {
    public String phone;

    private BaseRequest searchRequest;

    public ContactSearchViewModel(Context context) {
        super(context);
    }

    public void search(){
        boolean valid = PhoneUtils.isValidPhone(phone);

        if(!valid){
            ToastUtils.showToast(context,"手机号输入不正确");
            return;
        }

        // Each search replaces searchRequest, so only the latest lookup is cancelled on clear;
        // context must be a BaseActivity.
        searchRequest = FindUserRequest.newInstance()
                .withMobile(phone)
                .execute(new ContactSearchSubscriber(this, (BaseActivity) context));
    }

    @Override
    public void onCleared() {
        if(searchRequest!=null){
            searchRequest.cancel();
        }
    }
}
