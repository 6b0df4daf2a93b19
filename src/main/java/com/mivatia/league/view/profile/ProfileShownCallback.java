package com.mivatia.league.view.profile;

/**
 * Another name for ProfileResumeCallback, used when the tab is shown again.
 */
class ProfileShownCallback extends ProfileResumeCallback {

    ProfileShownCallback(ProfileFragment fragment) {
        super(fragment);
    }
}
