/*
 * Handles the result of a mobile-number change started from a BindPhoneClickListener. When the
 * request starts it hides the soft keyboard. On a response it shows a toast and writes the view
 * model's new mobile into the stored user as both Mobile and UserName. It then saves that user and
 * the login account, and finishes the hosting activity.
 */
package com.mivatia.league.viewmodel;

import android.widget.Toast;

import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;

class ChangeMobileCallback extends LoadingSubscriber {

    final BindPhoneClickListener owner;

    ChangeMobileCallback(BindPhoneClickListener owner, BaseActivity view) {
        super(view);
        this.owner = owner;
    }

    // --Public methods

    public void onMobileChanged(ResponseModel responseModel) {
        Toast.makeText(owner.viewModel.context, "修改成功~", Toast.LENGTH_SHORT).show();
        UserModel user = App.getInstance().getUserInfo();
        user.Mobile = owner.viewModel.mobile;
        user.UserName = owner.viewModel.mobile;
        App.getInstance().saveUserInfo(user);
        App.getInstance().saveLoginAccount(owner.viewModel.mobile);
        ((BaseActivity) owner.viewModel.context).finish();
    }


    // Overrides
    @Override
    public void onStart() {
        KeyboardUtil.hideKeyboard(((BaseActivity) owner.viewModel.context).getCurrentFocus());
        super.onStart();
    }

    /**
     * The emitted object is cast to ResponseModel without a check, so the request must emit that
     * type.
     */
    @Override
    public void onNext(Object obj) {
        onMobileChanged((ResponseModel) obj);
    }

}
