package com.mivatia.league.view.login;

import android.view.View;

import com.mivatia.league.R;

class WelcomeClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login) {
            LoginActivity.start(activity);
        } else {
            RegisterActivity.start(activity);
        }
    }
}
