/*
 * Handles the reply to saving profile fields for ProfileEditViewModel. A successful save chains
 * directly into the avatar upload.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * 提交修改个人信息
 */
class ProfileSubmitSubscriber extends LoadingSubscriber {

    final ProfileEditViewModel viewModel;

    ProfileSubmitSubscriber(ProfileEditViewModel viewModel, BaseActivity activity) {
        super(activity);
        this.viewModel = viewModel;
    }

    public void onSubmitSuccess(ResponseModel responseModel) {
        // Starts the avatar upload, and AvatarUploadSubscriber then ends the flow.
        viewModel.uploadAvatar();
    }


    /**
     * The empty body means the base class's completion handling does not run for this request.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Object o) {
        onSubmitSuccess((ResponseModel) o);
    }
}
