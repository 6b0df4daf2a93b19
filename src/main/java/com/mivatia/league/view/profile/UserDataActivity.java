/*
 * Shows and edits the user's profile data. initViews sets up the view model and binding and wires
 * the gender row, and onResume fills avatar, nickname, masked phone and address from App's cached
 * user info each time the screen returns. Gender changes go out through updateSex, a picked avatar
 * image is handed to the view model for upload, and areas arriving with a new intent are saved
 * through the view model.
 */
package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.UpdateUserInfoRequest;
import com.mivatia.league.binding.UserDataBinding;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.viewmodel.UserDataViewModel;

import java.util.ArrayList;

public class UserDataActivity extends BaseViewModelActivity<UserDataViewModel, UserDataBinding> {

    /**
     * Holds only the latest sex-update request, which onDestroy cancels if it is set.
     */
    private BaseRequest subscription;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserDataActivity.class);
        activity.startActivity(intent);
    }

    public static void startWithAreas(Activity activity, ArrayList<AreaDBModel> selections) {
        Intent intent = new Intent(activity, UserDataActivity.class);
        // The areas travel under the "obj" extra, which onNewIntent reads back and saves.
        intent.putParcelableArrayListExtra("obj", selections);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        setViewModel(new UserDataViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_user_data));
        getBinding().setViewModel(getViewModel());
        initToolbar();

        //决定当前性别
        UserModel info = App.getInstance().getUserInfo();
        getBinding().gender.setText(String.valueOf(info.Sex));
        // Sex 1 shows 男, 2 shows 女, and any other value, including 0, shows 未设置.
        if (info.Sex == 2) {
            getBinding().gender.setText("女");
        } else if (info.Sex == 1) {
            getBinding().gender.setText("男");
        } else {
            getBinding().gender.setText("未设置");
        }

        //编辑姓别
        getBinding().genderLayout.setOnClickListener(new GenderClickListener(this));

    }

    /**
     * Sends only the sex and passes the other fields as null; the result goes to
     * SexUpdateSubscriber, which writes the sex into the cached user info.
     */
    void updateSex(int sex) {
        subscription = UpdateUserInfoRequest.create().setParams(null, sex, null, null,null, null)
                .execute(new SexUpdateSubscriber(this, this, sex));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_IMAGE with RESULT_OK is handled here. A result with no data intent is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == MultiImageSelectorActivity.REQUEST_IMAGE) {
            if (data == null) return;
            final ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
            // The selected paths go to the view model for upload, and UserIconSubscriber stores
            // the returned icon and reloads the avatar.
            getViewModel().uploadIcon(selectImages, new UserIconSubscriber(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The area list from the new intent replaces the view model's selection before saveArea
        // runs, so saveArea sees the new areas.
        getViewModel().selectedAreas = intent.getParcelableArrayListExtra("obj");
        getViewModel().saveArea();
    }

    @Override
    protected void onResume() {
        // The fields below are refilled on each resume, so changes saved by other screens, such as
        // the nickname editor, show when the user returns.
        super.onResume();

        //用户信息
        UserModel info = App.getInstance().getUserInfo();

        //更新头像
        int imageSize = KeyboardUtil.dpToPx(50);
        Glide.with(this)
                .load(App.getInstance().resolvePicUrl(info.UserIcon))
                .dontAnimate()
                .placeholder(R.drawable.ic_profile_user_icon)
                .override(imageSize, imageSize)
                .into(getBinding().userPhoto);

        //昵称
        getBinding().nickName.setText(info.NickName);

        //手机
        String phone = info.Mobile;
        // Keeps the first four characters and everything from index 7 on, replacing the three in
        // between; for example, 12345678901 becomes 1234***8901.
        phone = phone.substring(0, 4) + "***" + phone.substring(7, phone.length());
        getBinding().userPhone.setText(phone);

        //地址
        String city = String.format("%s%s%s"
                , TextUtils.isEmpty(info.ProvinceName) ? "" : info.ProvinceName
                , TextUtils.isEmpty(info.CityName) ? "" : info.CityName
                , TextUtils.isEmpty(info.AreaName) ? "" : info.AreaName);
        // Empty province, city or area names add nothing, so the text is province, city and area run
        // together.
        getBinding().city.setText(city);
    }
}
