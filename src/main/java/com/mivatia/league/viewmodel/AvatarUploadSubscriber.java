/*
 * Handles the reply to the avatar upload started by ProfileEditViewModel.uploadAvatar, which is
 * the last step of saving a profile. On success it closes the loading dialog, opens MainActivity
 * with the reward notice flag set, and finishes the edit screen. On error it closes the dialog and
 * shows a toast.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;

import com.draroro.exception.ExceptionWrapper;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.view.home.MainActivity;

import rx.Subscriber;

class AvatarUploadSubscriber extends Subscriber {
    final ProfileEditViewModel viewModel;

    AvatarUploadSubscriber(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onUploadSuccess(ResponseModel responseModel) {
        ((BaseActivity) viewModel.context).dismissLoading();
        MainActivity.startWithRewardNotice((Activity) viewModel.context, true);
        ((BaseActivity) viewModel.context).finishWithoutAnimation();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ((BaseActivity) viewModel.context).dismissLoading();

        // The generic HTTP error text is used only when no throwable arrives. An ExceptionWrapper
        // shows its cause's message rather than its own.
        String err = viewModel.context.getString(R.string.http_exception_error);
        if (e != null) {
            if (e instanceof ExceptionWrapper) {
                err = ((ExceptionWrapper) e).getCause().getMessage();
            } else {
                err = e.getMessage();
            }
        }
        ((BaseActivity) viewModel.context).showToast(err);
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item is cast to ResponseModel before the success path runs.
        onUploadSuccess((ResponseModel) o);
    }
}
