/*
 * Collects the avatar, nickname, gender and area for a profile and saves them in two steps. submit
 * checks that every field is filled and then calls uploadProfile. When ProfileSubmitSubscriber
 * reports success, it calls uploadAvatar, and AvatarUploadSubscriber finishes the screen. The
 * avatar is therefore sent only after the profile fields are accepted. onDestroy cancels whichever
 * of the two requests was started.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.UpdateUserIconRequest;
import com.mivatia.league.api.request.UpdateUserInfoRequest;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.view.profile.AreaActivity;

import java.util.ArrayList;

public class ProfileEditViewModel extends BaseViewModel {

    public ArrayList<AreaDBModel> areas;

    public String nickName;

    /**
     * -1 means unset, and submit rejects any negative value.
     */
    public int gender = -1;

    private BaseRequest avatarUploadSubscription;

    private BaseRequest submitSubscription;

    /**
     * Only the first path is ever uploaded.
     */
    public ArrayList<String> imagePaths;

    public ProfileEditViewModel(Context context) {
        super(context);
    }

    public void openImagePicker() {
        // The picker is opened with a count of 1.
        MultiImageSelectorActivity.startForResult((Activity) context, true, 1, 0, null);
    }

    public void openAreaPicker() {
        AreaActivity.startForUserInfo((BaseActivity) context, null, null);
    }

    /**
     * 提交请求
     */
    public void submit() {
        // An avatar must be chosen before the other fields are checked.
        if (imagePaths == null || imagePaths.size() < 1) {
            ((BaseActivity) context).showToast("请选择头像");
            return;
        }
        // areas must be non-null but may be empty. In that case uploadProfile sends every area
        // field as null.
        if (TextUtils.isEmpty(nickName) || gender < 0 || areas == null) {
            ((BaseActivity) context).showToast("请补全信息");
            return;
        }

        uploadProfile();
    }

    /**
     * 上传头像
     */
    public void uploadAvatar() {
        // Relies on submit having checked earlier that imagePaths is not empty.
        avatarUploadSubscription = UpdateUserIconRequest.create()
                .setImageFile(imagePaths.get(0))
                .execute(new AvatarUploadSubscriber(this));
    }

    /**
     * 上传个人信息
     */
    public void uploadProfile() {
        String firstArea = null,
                secondArea = null,
                thirdArea = null,
                mergeAreaId = null;
        // Up to three area levels are read. mergeAreaId ends up as the cityId of the deepest level
        // present: with three entries it comes from the third, with one entry from the first, and
        // any entries after the third are ignored.
        if (areas.size() > 0) {
            firstArea = areas.get(0).name;
            mergeAreaId = areas.get(0).cityId;
        }
        if (areas.size() > 1) {
            secondArea = areas.get(1).name;
            mergeAreaId = areas.get(1).cityId;
        }
        if (areas.size() > 2) {
            thirdArea = areas.get(2).name;
            mergeAreaId = areas.get(2).cityId;
        }

        submitSubscription = UpdateUserInfoRequest.create()
                .setParams(nickName, gender, firstArea, secondArea, thirdArea, mergeAreaId)
                .execute(new ProfileSubmitSubscriber(this, (BaseActivity) context));
    }

    @Override
    public void onDestroy() {
        // Each request is cancelled only if it was started.
        if (avatarUploadSubscription != null) {
            avatarUploadSubscription.cancel();
        }
        if (submitSubscription != null) {
            submitSubscription.cancel();
        }
    }
}
