/*
 * Screen that binds a PayPassViewModel to its layout and calls the view model's save when the save
 * menu item is tapped.
 */
package com.mivatia.league.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Menu;
import android.view.MenuItem;

import com.draroro.view.base.BindingActivity;
import com.mivatia.league.R;
import com.mivatia.league.databinding.ActivityBindPayPassowrdBinding;
import com.mivatia.league.profile.viewmodel.PayPassViewModel;

public class BindPayPassowrdActivity extends BindingActivity<PayPassViewModel, ActivityBindPayPassowrdBinding> {

    @Override
    public void initView() {
        // The view model is created before the binding so that setViewModel on the binding
        // receives it.
        setViewModel(new PayPassViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_bind_pay_passowrd));
        getBinding().setViewModel(getViewModel());
        initToolbar();

    }
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindPayPassowrdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_userinfo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only action_save triggers save, yet every item is reported as handled, so none reaches
        // the superclass handler.
        if (id == R.id.action_save) {
            getViewModel().save();
        }
        return true;
    }
}
