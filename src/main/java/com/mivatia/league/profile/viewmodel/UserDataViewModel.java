/*
 * Edits the signed-in user's profile data: gender, avatar and area, plus screens for nickname,
 * password and pay password. Gender and area changes go through NickNameApi.update and the avatar
 * through AvatarApi.upload. Each change is copied into the cached user in App and into the
 * bindable fields inherited from UserInfoXmlModel. refreshUserInfo rebuilds those fields from the
 * cached user and restores the screen after a failed gender or area update. Gender and avatar
 * requests share updateSubscription, so a newer request replaces the older handle.
 */
package com.mivatia.league.profile.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.draroro.util.DialogUtils;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.request.ApiSubscription;
import com.mivatia.league.api.request.AvatarApi;
import com.mivatia.league.api.request.NickNameApi;
import com.mivatia.league.login.viewmodel.UserInfoXmlModel;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserIconModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.profile.view.AreaActivity;
import com.mivatia.league.profile.view.BindPayPassowrdActivity;
import com.mivatia.league.profile.view.ModifyPasswordActivity;
import com.mivatia.league.profile.view.NickNameModifyActivity;
import com.mivatia.league.subscriber.ApiSubscriber;

import java.util.ArrayList;

import rx.Subscriber;

public class UserDataViewModel extends UserInfoXmlModel {

    private ApiSubscription updateSubscription;
    private ApiSubscription areaSubscription;
    /**
     * Filled by the caller before saveArea: index 0 is the province, 1 the city and 2 the area.
     */
    public ArrayList<AreaDBModel> areas;
    /**
     * Stays -1 until a gender is picked, then holds 1 or 2.
     */
    public int genderChoice = -1;

    public UserDataViewModel(Context context) {
        super(context);
    }

    private void updateGender(int gender) {
        // Only the gender argument is set here; saveArea uses the same call with -1 for gender and
        // the area values filled in.
        updateSubscription = NickNameApi.getInstance().update(
                null,
                gender,
                null, null, null, null).subscribe(
                context,
                response -> {
                    // Keep the cached user in sync with the new gender
                    UserModel user = App.getInstance().getUser();
                    user.Sex = gender;
                    App.getInstance().saveUser(user);
                },
                throwable -> refreshUserInfo(),
                () -> {
                }

        );
    }

    /**
     * which is the tapped index in the two-item list from chooseGender, so it is 0 or 1.
     */
    void onGenderSelected(DialogInterface dialog, int which) {
        // Gender codes: 1 = male, 2 = female
        genderChoice = which + 1;
        if (which == 0)
            genderText.set(context.getString(R.string.gender_man));
        else genderText.set(context.getString(R.string.gender_woman));
        // The label updates before the request. If the request fails, the label goes back to the
        // cached Sex.
        updateGender(genderChoice);
    }

    @Override
    public void pickAvatar() {
        MultiImageSelectorActivity.start((Activity) context, true, 1, 0, null);
    }

    /**
     * On success the icon returned by the server, not imageUrl, is stored in the cached user and
     * then in the avatar field.
     */
    public void uploadAvatar(String imageUrl) {
        updateSubscription = AvatarApi.getInstance().upload(imageUrl).subscribe(
                new ApiSubscriber((BaseActivity) context) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel response = (ResponseModel) o;
                        super.onNext(response);
                        UserIconModel userIconModel = (UserIconModel) response.object;
                        UserModel user = App.getInstance().getUser();
                        user.UserIcon = userIconModel.UserIcon;
                        App.getInstance().saveUser(user);
                        avatar.set(userIconModel.UserIcon);
                    }
                }
        );
    }

    @Override
    public void editNickname() {
        NickNameModifyActivity.start((Activity) context);
    }

    @Override
    public void chooseGender() {
        // The item order, male then female, must match the which + 1 mapping in onGenderSelected.
        DialogUtils.showListDialog(context, context.getString(R.string.dialog_title_setGender),
                new String[]{
                        context.getString(R.string.gender_man),
                        context.getString(R.string.gender_woman)
                }, "", null, this::onGenderSelected);
    }

    @Override
    public void chooseArea() {
        AreaActivity.startSingleSelect((BaseActivity) context, null, null);
    }

    @Override
    public void onDestroy() {
        // Only the latest gender or avatar request can be cancelled, since both share one handle.
        if (updateSubscription != null)
            updateSubscription.unsubscribe();
        if (areaSubscription != null)
            areaSubscription.unsubscribe();
    }

    /**
     * These overridden hooks only start the password change and pay password screens.
     */
    @Override
    public void onResume() {
        ModifyPasswordActivity.start((Activity) context);
    }

    @Override
    public void onConfirm() {
        BindPayPassowrdActivity.start((BaseActivity) context);
    }

    /**
     * Empty location parts become empty strings, so ProvinceName A, CityName B and an empty
     * AreaName give the signature AB. Any Sex other than 1 or 2, such as 0, shows 未设置.
     */
    public void refreshUserInfo() {
        UserModel user = App.getInstance().getUser();
        avatar.set(user.UserIcon);
        nickname.set(user.NickName);
        signature.set(String.format("%s%s%s",
                TextUtils.isEmpty(user.ProvinceName) ? "" : user.ProvinceName,
                TextUtils.isEmpty(user.CityName) ? "" : user.CityName,
                TextUtils.isEmpty(user.AreaName) ? "" : user.AreaName));
        if (user.Sex == 2)
            genderText.set("女");
        else if (user.Sex == 1)
            genderText.set("男");
        else genderText.set("未设置");
    }

    /**
     * areas must be set; an empty list sends province, city, area and cityId all as null.
     */
    public void saveArea() {

        String province = null;
        String city = null;
        String area = null;
        // The deepest selected level decides the city id sent to the server
        String cityId = null;
        // With two entries, province and city come from indexes 0 and 1, area stays null and
        // cityId is taken from index 1.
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

        // The cached user is saved before the request and gets its earlier area back if the
        // request fails. The response itself is ignored.
        UserModel user = App.getInstance().getUser();
        // The old values are copied first so onError can put them back.
        String[] before = {user.ProvinceName, user.CityName, user.AreaName};
        user.ProvinceName = province;
        user.CityName = city;
        user.AreaName = area;
        App.getInstance().saveUser(user);

        areaSubscription = NickNameApi.getInstance().update(null, -1, province, city, area, cityId).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // The user is read again from App, and only the area fields are restored before
                // the screen is redrawn.
                UserModel user = App.getInstance().getUser();
                user.ProvinceName = before[0];
                user.CityName = before[1];
                user.AreaName = before[2];
                App.getInstance().saveUser(user);
                refreshUserInfo();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            private void handleResponse(ResponseModel response) {
            }
        });


    }
}
