/*
 * Drives a profile-completion screen: it collects nickname, gender, area and avatar through
 * dialogs and pickers, then submits them in two chained requests. onSubmit checks the form, and
 * submitProfile sends nickname, gender and area. Only the success of that request triggers
 * submitAvatar, whose own success opens the main screen. Both subscriptions are held in fields and
 * cancelled in onDestroy. The context is cast to Activity or BaseActivity throughout, so it must
 * be one.
 */
package com.mivatia.league.login.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.draroro.utils.DataManager;
import com.draroro.utils.DialogUtils;
import com.draroro.exception.ApiException;
import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;
import com.mivatia.league.api.request.ApiSubscription;
import com.mivatia.league.api.request.AvatarApi;
import com.mivatia.league.api.request.NickNameApi;
import com.mivatia.league.util.ApiSubscriber;
import com.mivatia.league.home.view.MainActivity;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.profile.view.AreaActivity;

import java.util.ArrayList;

import rx.Subscriber;

public class UserInfoViewModel extends UserInfoXmlModel {

    private ApiSubscription avatarRequest;
    private ApiSubscription profileRequest;

    /**
     * Stays -1 until onGenderSelected runs. No method here assigns areas or fromRegister;
     * onSubmit, submitProfile and submitAvatar only read them.
     */
    public int gender = -1;
    public ArrayList<AreaDBModel> areas;
    public boolean fromRegister;

    public UserInfoViewModel(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        if (avatarRequest != null) {
            avatarRequest.unsubscribe();
        }
        if (profileRequest != null) {
            profileRequest.unsubscribe();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void pickAvatar() {
        MultiImageSelectorActivity.start((Activity) context, true, 1, 0, null);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void editNickname() {
        showNicknameDialog(context,"修改昵称");
    }

    @Override
    public void chooseGender() {
        // The list has two entries, man first and woman second, so which arrives as 0 or 1.
        DialogUtils.showListDialog(context, context.getString(R.string.dialog_title_setGender), new String[]{context.getString(R.string.gender_man),
                context.getString(R.string.gender_woman)}, "", null, this::onGenderSelected);
    }

    void onGenderSelected(DialogInterface dialog, int which) {
        // 1 = male, 2 = female
        gender = which + 1;
        // Index 0 shows the male label. Any other index shows the female label and sets gender to
        // which + 1; for example, 1 becomes 2.
        if (which == 0) {
            genderText.set(context.getString(R.string.gender_man));
        } else {
            genderText.set(context.getString(R.string.gender_woman));
        }
    }

    @Override
    public void chooseArea() {
        AreaActivity.startMultiSelect((BaseActivity) context, null, null);
    }

    public void onSubmit() {
        // Checks run in order: the avatar first, then nickname, gender label and areas together.
        // The first failure shows its toast, and nothing is sent.
        if (TextUtils.isEmpty(avatar.get())) {
            ((BaseActivity) context).showToast("请选择头像");
        } else if (TextUtils.isEmpty(nickname.get()) || TextUtils.isEmpty(genderText.get()) || areas == null) {
            ((BaseActivity) context).showToast("请补全信息");
        } else {
            submitProfile();
        }
    }

    public void submitAvatar() {
        avatarRequest = AvatarApi.getInstance().setParams(avatar.get()).subscribe(new Subscriber<ResponseModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) context).hideLoading();
                String errorMessage = context.getString(R.string.http_exception_error);
                // A null throwable falls back to the generic HTTP error string. An ApiException
                // reports its cause's message instead of its own.
                if (e != null) {
                    if (e instanceof ApiException) {
                        errorMessage = ((ApiException) e).getCause().getMessage();
                    } else {
                        errorMessage = e.getMessage();
                    }
                }
                ((BaseActivity) context).showToast(errorMessage);
            }

            @Override
            public void onNext(ResponseModel responseModel) {
                ((BaseActivity) context).hideLoading();
                // Runs after both the profile and the avatar have succeeded: it opens the main
                // screen with fromRegister and clears the DataManager store.
                MainActivity.startWithFlag((Activity) context, fromRegister);
                DataManager.getInstance().clear();
            }
        });
    }

    public void submitProfile() {
        String province = null;
        String city = null;
        String area = null;
        // The deepest selected level supplies the cityId
        String cityId = null;
        // Each deeper level overwrites cityId. With two entries, province and city come from
        // entries 0 and 1, area stays null, and cityId is taken from entry 1. Entries beyond the
        // third are ignored.
        if (areas.size() > 0) {
            province = areas.get(0).name;
            cityId = areas.get(0).cityId;
        }
        if (areas.size() > 1) {
            city = areas.get(1).name;
            cityId = areas.get(1).cityId;
        }
        if (areas.size() > 2) {
            area = areas.get(2).name;
            cityId = areas.get(2).cityId;
        }
        profileRequest = NickNameApi.getInstance().setParams(nickname.get(), gender, province, city, area, cityId)
                .subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel responseModel) {
                        submitAvatar();
                    }

                    // This empty override replaces the base subscriber's completion handling.
                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
