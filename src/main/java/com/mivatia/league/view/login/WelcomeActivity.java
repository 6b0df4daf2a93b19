package com.mivatia.league.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;

/**
 * First screen without a saved account: offers login and register.
 */
public class WelcomeActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        WelcomeClickListener listener = new WelcomeClickListener(this);
        findView(R.id.login).setOnClickListener(listener);
        findView(R.id.register).setOnClickListener(listener);
    }
}
