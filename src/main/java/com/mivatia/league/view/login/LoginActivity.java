package com.mivatia.league.view.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Menu;
import android.view.MenuItem;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityLoginBinding;
import com.mivatia.league.viewmodel.LoginViewModel;

/**
 * Phone and password login; the menu offers register.
 */
public class LoginActivity extends BaseViewModelActivity<LoginViewModel, ActivityLoginBinding> implements InputWatcher.Owner {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void initViews() {
        setViewModel(new LoginViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_login));
        getBinding().setViewModel(getViewModel());
        initToolbar();
        setTitle("登录");

        InputWatcher watcher = new InputWatcher(this);
        getBinding().account.addTextChangedListener(watcher);
        getBinding().password.addTextChangedListener(watcher);
        getBinding().showPasswordSwitch.setOnCheckedChangeListener(new PasswordSwitchListener(getBinding().password));
        // The last account that logged in is filled in.
        getBinding().account.setText(App.getInstance().getLoginAccount());
    }

    @Override
    public void onInputChanged() {
        getViewModel().phone = getBinding().account.getText().toString();
        getViewModel().password = getBinding().password.getText().toString();
        getViewModel().updateLoginEnabled();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_register) {
            RegisterActivity.start(this);
        }
        return true;
    }
}
