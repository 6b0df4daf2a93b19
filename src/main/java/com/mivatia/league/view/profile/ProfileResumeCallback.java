package com.mivatia.league.view.profile;

import rx.Subscriber;

/**
 * Told by ProfileLoadSubscriber once the loaded user is saved; refills the profile views from it.
 */
class ProfileResumeCallback extends Subscriber {

    final ProfileFragment fragment;

    ProfileResumeCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        fragment.updateUserInfo();
    }
}
