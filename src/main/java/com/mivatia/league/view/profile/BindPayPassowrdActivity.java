package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Menu;
import android.view.MenuItem;

import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.BindPayPasswordBinding;
import com.mivatia.league.viewmodel.BindPayPassowrdModel;

public class BindPayPassowrdActivity extends BaseViewModelActivity<BindPayPassowrdModel, BindPayPasswordBinding> {

    @Override
    public void initViews() {
        // The view model is created before the binding so the binding receives a non-null value.
        setViewModel(new BindPayPassowrdModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_bind_pay_passowrd));
        getBinding().setModel(getViewModel());
        initToolbar();
        // The code goes to the number in mobileInput (the account), prefilled with the user's own.
        getBinding().mobileInput.addTextChangedListener(new PayAccountWatcher(this));
        getBinding().mobileInput.setText(App.getInstance().getUserInfo().Mobile);

    }
    public static void launch(Activity activity) {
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
        // Save is the only handled item, yet every selection returns true.
        if (id == R.id.action_save) {
            getViewModel().verifyCode = ViewUtils.getText(getBinding().authCodeInput);
            getViewModel().newPassword = ViewUtils.getText(getBinding().newPasswordInput);
            getViewModel().confirmPassword = ViewUtils.getText(getBinding().confirmPasswordInput);
            getViewModel().submit();
        }
        return true;
    }
}
