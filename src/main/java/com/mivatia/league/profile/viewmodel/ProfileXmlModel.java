/*
 * Holds the profile screen's four bindable text fields and the click handlers for its entries.
 * Each public listener method returns a method reference the layout can use as an OnClickListener.
 * Each handler casts the view model's context to Activity or BaseActivity to start the target
 * screen, so that context has to be such an activity. The group reward and purse entries build
 * their page address from App's config plus the session token, and the user detail entry uses the
 * user cached in App. ProfileViewModel fills the fields.
 */
package com.mivatia.league.profile.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.App;
import com.mivatia.league.circle.view.CirclesFavActivity;
import com.mivatia.league.contact.view.ContactBlackActivity;
import com.mivatia.league.contact.view.ContactDetailActivity;
import com.mivatia.league.home.view.WebActivity;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.profile.view.InviteFriendActivity;
import com.mivatia.league.profile.view.MessageCenterActivity;
import com.mivatia.league.profile.view.QSActivity;
import com.mivatia.league.profile.view.SettingActivity;
import com.mivatia.league.profile.view.UserDataActivity;

public class ProfileXmlModel extends BaseViewModel {
    /**
     * These fields stay empty until ProfileViewModel.showUserInfo sets them, and data binding
     * redraws the bound views on each set.
     */
    public ObservableField<String> userIcon = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> fansText = new ObservableField<>();
    public ObservableField<String> friendText = new ObservableField<>();

    public ProfileXmlModel(Context context) {
        super(context);
    }

    void openSettings(View view) {
        SettingActivity.start((BaseActivity) context);
    }

    void openContactBlack(View view) {
        ContactBlackActivity.start((Activity) context);
    }

    void openMessageCenter(View view) {
        MessageCenterActivity.start((BaseActivity) context);
    }

    public View.OnClickListener openUserDetailListener() {
        return this::openUserDetail;
    }

    /**
     * Opens the detail screen for the signed-in user's own id, so App must already hold a cached
     * user, as ProfileViewModel.showUserInfo saves one.
     */
    void openUserDetail(View view) {
        UserModel user = App.getInstance().getUser();
        ContactDetailActivity.start((BaseActivity) context, user.UserId);
    }

    public View.OnClickListener openCirclesListener() {
        return this::openCircles;
    }

    void openCircles(View view) {
        CirclesFavActivity.start((BaseActivity) context);
    }

    /**
     * The entry does nothing unless the config, its groupreward part and a non-empty LinkUrl are
     * all present.
     */
    void openGroupReward(View view) {
        ConfigModel config = App.getInstance().getConfig();
        if (config != null && config.groupreward != null && !TextUtils.isEmpty(config.groupreward.LinkUrl)) {
            String link = App.getInstance().getConfig().groupreward.LinkUrl;
            // Append the session token as a query parameter
            String url = link.contains("?") ? link + "&token=" + App.getInstance().getToken() : link + "?token=" + App.getInstance().getToken();
            // For a link page?a=1 and token T the result is page?a=1&token=T; for page alone it is
            // page?token=T. This page opens in QSActivity.
            QSActivity.startQS((Activity) context, url, "群赏加粉");
        }
    }

    void openPurse(View view) {
        // This opens only when the config has a purse entry with a link. The token is appended with
        // the same "?" or "&" rule as in openGroupReward.
        if (App.getInstance().getConfig().purse != null && !TextUtils.isEmpty(App.getInstance().getConfig().purse.LinkUrl)) {
            String link = App.getInstance().getConfig().purse.LinkUrl;
            String url = link.contains("?") ? link + "&token=" + App.getInstance().getToken() : link + "?token=" + App.getInstance().getToken();

            // Unlike the group reward page, the purse page opens in WebActivity.
            WebActivity.start((Activity) context, url, "我的钱包");
        }
    }

    void openInviteFriend(View view) {
        InviteFriendActivity.start((BaseActivity) context);
    }

    void openUserData(View view) {
        UserDataActivity.start((Activity) context);
    }

    /**
     * Each call returns a new listener, and the handlers ignore the clicked view.
     */
    public View.OnClickListener groupRewardListener() {
        return this::openGroupReward;
    }

    public View.OnClickListener purseListener() {
        return this::openPurse;
    }

    public View.OnClickListener inviteFriendListener() {
        return this::openInviteFriend;
    }

    public View.OnClickListener userDataListener() {
        return this::openUserData;
    }

    public View.OnClickListener settingsListener() {
        return this::openSettings;
    }

    public View.OnClickListener contactBlackListener() {
        return this::openContactBlack;
    }

    public View.OnClickListener messageCenterListener() {
        return this::openMessageCenter;
    }
}
