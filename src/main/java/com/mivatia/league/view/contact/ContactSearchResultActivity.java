/*
 * Shows a found user's profile and an action button. start passes the user as the obj extra, and
 * initViews reads it back as a Serializable into the view model. initViews then fills title, 70dp
 * avatar, name, gender icon, area and phone text, and picks one of three button actions.
 */
package com.mivatia.league.view.contact;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.ContactSearchResultBinding;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.viewmodel.ContactDetailViewModel;

public class ContactSearchResultActivity extends BaseViewModelActivity<ContactDetailViewModel, ContactSearchResultBinding> {

    public static void start(Activity context, UserModel user)
    {
        Intent starter = new Intent(context, ContactSearchResultActivity.class);
        starter.putExtra("obj",user);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        setViewModel(new ContactDetailViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_contact_search_result));
        // Must be non-null, since the following lines dereference it, so the activity has to be
        // started through start with a user.
        getViewModel().user=(UserModel)getIntent().getSerializableExtra("obj");
        initToolbar();
        setTitle(String.format("%s资料",getViewModel().user.NickName));
        int dpSize=KeyboardUtil.dpToPx(70f);
        Glide.with(this).load(App.getInstance().resolvePicUrl(getViewModel().user.UserIcon))
                .dontAnimate()
                .placeholder(R.drawable.ic_default_user)
                .override(dpSize,dpSize)
                .into(getBinding().headerImage);


        getBinding().nameText.setText(getViewModel().user.NickName);
        // Any Sex value other than WOMAN shows the man icon, as in the detail header.
        if (getViewModel().user.Sex == UserModel.WOMAN)
            getBinding().genderImage.setImageResource(R.drawable.ic_woman);
        else
            getBinding().genderImage.setImageResource(R.drawable.ic_man);
        // Null or empty parts become empty strings; for example, province X, no city and area Z
        // give X, two spaces, then Z.
        getBinding().areaText.setText(
                String.format("%s %s %s",
                        TextUtils.isEmpty(getViewModel().user.ProvinceName)?"":getViewModel().user.ProvinceName,
                        TextUtils.isEmpty(getViewModel().user.CityName)?"":getViewModel().user.CityName,
                        TextUtils.isEmpty(getViewModel().user.AreaName)?"":getViewModel().user.AreaName));
        // UserName fills the phone field and is compared with the login account below, so it must
        // be non-null.
        getBinding().phoneText.setText(getViewModel().user.UserName);

        // The own account is checked first, so the current user is never offered the add or friend
        // actions. After that, IsFriend 1 opens friend detail and any other value offers adding.
        if(getViewModel().user.UserName.equals(App.getInstance().getLoginAccount()))
        {
            getBinding().addButton.setText("查看详情");
            getBinding().addButton.setOnClickListener(new SearchResultSelfDetailListener(this));
        }
        else if(getViewModel().user.IsFriend==1) {
            getBinding().addButton.setText("查看好友详情");
            getBinding().addButton.setOnClickListener(new SearchResultFriendDetailListener(this));
        }
        else
        {
            getBinding().addButton.setText("添加到通讯录");
            getBinding().addButton.setOnClickListener(new SearchResultAddListener(this));
        }
    }
}
