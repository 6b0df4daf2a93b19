/*
 * Holds the profile screen's bound fields: names, invitation code, friend and fan counts, balance
 * text and union membership. loadProfile sends GetUserInfoRequest with the stored token, and
 * ProfileLoadSubscriber takes the result. The caller's subscriber is handed to
 * ProfileLoadSubscriber as well. The get...Click methods each return a listener built around this
 * model. Cleanup happens in onDestroy, not onCleared.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.viewmodel.ViewModelBase;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetUserInfoRequest;

import java.math.BigDecimal;

import rx.Subscriber;
import rx.Subscription;

public class ProfileViewModel extends ViewModelBase {
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> invitationCode = new ObservableField<>();
    public ObservableField<Integer> friendNum = new ObservableField<>();
    public ObservableField<Integer> fansNum = new ObservableField<>();
    /**
     * Text rather than a number, so it can hold a value formatted by formatAmount.
     */
    public ObservableField<String> balance = new ObservableField<>();
    public ObservableBoolean unionMember = new ObservableBoolean();

    /**
     * Public so a caller can store its subscription here; onDestroy unsubscribes it.
     */
    public Subscription subscription;

    private BaseRequest profileRequest;

    public ProfileViewModel(Context context) {
        super(context);
    }

    /**
     * Rounds half up to scale places. Example: scale 2 and 0.125f give "0.13". scale -2 and 12345f
     * give "12300", where toPlainString avoids the exponent form "1.23E+4".
     */
    public String formatAmount(int scale , float amount){
        // The float is converted exactly, so its binary error, for example in 0.1f, is present
        // before rounding.
        BigDecimal value = new BigDecimal(amount);
        value = value.setScale(scale, BigDecimal.ROUND_HALF_UP);

        return value.toPlainString();
    }


    public void loadProfile(Subscriber subscriber){
        // Each call replaces profileRequest, so only the latest request is cancelled.
        profileRequest = GetUserInfoRequest.create()
                .withToken()
                .execute(new ProfileLoadSubscriber(this,subscriber));
    }

    public View.OnClickListener getUserDataClick(){
        return new UserDataClickListener(this);
    }

    public View.OnClickListener getInviteFriendClick(){
        return new InviteFriendClickListener(this);
    }

    public View.OnClickListener getWalletClick(){
        return new WalletClickListener(this);
    }

    public View.OnClickListener getMyOrderClick(){
        return new MyOrderClickListener(this);
    }

    public View.OnClickListener getGroupRewardClick(){
        return new GroupRewardClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if(profileRequest!=null){
            profileRequest.cancel();
        }

        if(subscription!=null){
            subscription.unsubscribe();
        }
    }

    public View.OnClickListener getEmptyClick() {
        return new EmptyClickListener(this);
    }

    public View.OnClickListener getCirclesFavClick() {
        return new CirclesFavClickListener(this);
    }

    public View.OnClickListener getContactDetailClick() {
        return new ContactDetailClickListener(this);
    }

    public View.OnClickListener getMessageCenterClick() {
        return new MessageCenterClickListener(this);
    }

    public View.OnClickListener getSettingClick() {
        return new SettingClickListener(this);
    }

    public View.OnClickListener getUnionClick() {
        return new UnionClickListener(this);
    }
}
