/*
 * Handles the reply to a password change made through BindPayPassowrdModel. On success it runs
 * LoadingSubscriber's onNext, shows a short toast, and closes the screen.
 */
package com.mivatia.league.viewmodel;

import android.widget.Toast;

import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * 提交重置密码
 */
class ModifyPasswordSubscriber extends LoadingSubscriber {

    final BindPayPassowrdModel viewModel;

    ModifyPasswordSubscriber(BindPayPassowrdModel viewModel, BaseActivity activity) {
        super(activity);
        this.viewModel = viewModel;
    }

    /**
     * 修改成功
     *
     * @param responseModel
     */
    public void onModifySuccess(ResponseModel responseModel) {
        super.onNext(responseModel);
        // Uses a plain Toast on the view model's context instead of the activity's showToast.
        Toast.makeText(viewModel.context, "修改成功", Toast.LENGTH_SHORT).show();
        ((BaseActivity) viewModel.context).finish();
    }

    @Override
    public void onStart() {
        // Hides the keyboard of the focused view before the base start handling runs.
        KeyboardUtil.hideKeyboard(((BaseActivity) viewModel.context).getCurrentFocus());
        super.onStart();
    }

    @Override
    public void onNext(Object o) {
        onModifySuccess((ResponseModel) o);
    }
}
