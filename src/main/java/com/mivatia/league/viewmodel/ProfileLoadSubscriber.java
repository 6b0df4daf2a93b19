/*
 * Applies a loaded profile to a ProfileViewModel. It saves the returned user through App. It then
 * copies name, nickname, formatted balance, union status, invitation code and friend and fan
 * counts into the view model's observable fields, and calls the caller's subscriber with null.
 * Errors are forwarded to that subscriber.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;

import rx.Subscriber;

class ProfileLoadSubscriber extends Subscriber {

    final ProfileViewModel viewModel;
    final Subscriber subscriber;

    ProfileLoadSubscriber(ProfileViewModel owner, Subscriber subscriber) {
        this.viewModel = owner;
        this.subscriber = subscriber;
    }

    // --Public methods
    public void onProfileLoaded(ResponseModel responseModel) {
        UserModel user = (UserModel) responseModel.object;
        App.getInstance().saveUserInfo(user);
        viewModel.userName.set(user.UserName);
        viewModel.nickName.set(user.NickName);
        viewModel.balance.set(viewModel.formatAmount(2, user.UnionReardBalance));
        // UnionReardStatus 1 marks a union member; every other value, including 0, clears the
        // flag.
        if (user.UnionReardStatus == 1) {
            viewModel.unionMember.set(true);
        } else {
            viewModel.unionMember.set(false);
        }
        viewModel.invitationCode.set(user.InvitationCode);
        viewModel.friendNum.set(user.FirendNum);
        viewModel.fansNum.set(user.FansNum);
        subscriber.onNext(null);
    }

    // Overrides

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    @Override
    public void onNext(Object obj) {
        onProfileLoaded((ResponseModel) obj);
    }

}
