package com.mivatia.league.view.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ActivityRegisterBinding;
import com.mivatia.league.viewmodel.RegisterViewModel;

/**
 * Register with phone, SMS code, password and an optional invite code.
 */
public class RegisterActivity extends BaseViewModelActivity<RegisterViewModel, ActivityRegisterBinding> implements InputWatcher.Owner {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    @Override
    public void initViews() {
        setViewModel(new RegisterViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_register));
        getBinding().setViewModel(getViewModel());
        initToolbar();
        setTitle("注册");

        InputWatcher watcher = new InputWatcher(this);
        getBinding().phone.addTextChangedListener(watcher);
        getBinding().code.addTextChangedListener(watcher);
        getBinding().password.addTextChangedListener(watcher);
        getBinding().inviteCode.addTextChangedListener(watcher);
        getBinding().agreeCheckBox.setOnCheckedChangeListener(watcher);
        getBinding().showPasswordSwitch.setOnCheckedChangeListener(new PasswordSwitchListener(getBinding().password));
        getBinding().protocolText.setOnClickListener(new AgreementClickListener(this));
    }

    @Override
    public void onInputChanged() {
        getViewModel().phone = getBinding().phone.getText().toString();
        getViewModel().password = getBinding().password.getText().toString();
        getViewModel().verifyCode = getBinding().code.getText().toString();
        getViewModel().inviteCode = getBinding().inviteCode.getText().toString();
        getViewModel().agreedToTerms = getBinding().agreeCheckBox.isChecked();
        getViewModel().updateRegisterEnabled();
    }
}
