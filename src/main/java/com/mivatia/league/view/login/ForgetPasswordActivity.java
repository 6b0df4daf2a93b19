package com.mivatia.league.view.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ForgetPasswordBinding;
import com.mivatia.league.viewmodel.ForgetPassViewModel;

/**
 * Sets a new password with an SMS code.
 */
public class ForgetPasswordActivity extends BaseViewModelActivity<ForgetPassViewModel, ForgetPasswordBinding> implements InputWatcher.Owner {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    @Override
    public void initViews() {
        setViewModel(new ForgetPassViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_forget_password));
        getBinding().setModel(getViewModel());
        initToolbar();
        setTitle("找回密码");

        InputWatcher watcher = new InputWatcher(this);
        getBinding().phoneInput.addTextChangedListener(watcher);
        getBinding().codeInput.addTextChangedListener(watcher);
        getBinding().passwordInput.addTextChangedListener(watcher);
        getBinding().showPasswordSwitch.setOnCheckedChangeListener(new PasswordSwitchListener(getBinding().passwordInput));
    }

    @Override
    public void onInputChanged() {
        getViewModel().phone = getBinding().phoneInput.getText().toString();
        getViewModel().verifyCode = getBinding().codeInput.getText().toString();
        getViewModel().password = getBinding().passwordInput.getText().toString();
        getViewModel().updateSubmitEnabled();
    }
}
