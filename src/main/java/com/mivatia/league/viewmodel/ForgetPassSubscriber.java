/*
 * Completes the password reset that ForgetPassClickListener starts. onStart hides the keyboard for
 * the focused view before LoadingSubscriber's own start. After LoadingSubscriber's onNext, a
 * success toast is shown and the activity finishes. The click listener's view model context must
 * be a BaseActivity for these casts.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class ForgetPassSubscriber extends LoadingSubscriber {
    final ForgetPassClickListener clickListener;

    ForgetPassSubscriber(ForgetPassClickListener clickListener, BaseActivity activity) {
        super(activity);
        this.clickListener = clickListener;
    }

    public void onPasswordReset(ResponseModel response) {
        super.onNext(response);
        ((BaseActivity) clickListener.viewModel.context).showToast("修改成功");
        ((BaseActivity) clickListener.viewModel.context).finish();
    }

    @Override
    public void onNext(Object o) {
        onPasswordReset((ResponseModel) o);
    }

    @Override
    public void onStart() {
        KeyboardUtil.hideKeyboard(((BaseActivity) clickListener.viewModel.context).getCurrentFocus());
        super.onStart();
    }
}
