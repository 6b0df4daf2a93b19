package com.mivatia.league.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.draroro.utils.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.net.api.ApiSubscription;
import com.mivatia.league.net.api.PasswordApi;
import com.mivatia.league.subscriber.ApiSubscriber;

public class ModifyPasswordActivity extends BaseActivity {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private ApiSubscription request;

    private void initViews() {
        oldPasswordInput = (EditText) findViewById(R.id.oldPassword);
        newPasswordInput = (EditText) findViewById(R.id.newPassword);
        confirmPasswordInput = (EditText) findViewById(R.id.confirmPassword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        initToolbar();
        initViews();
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
        if (id == R.id.action_save) {
            submit();
        }
        return true;
    }

    /*
    提交
     */
    private void submit() {
        final String oldPassword = ViewUtils.getText(oldPasswordInput);
        final String newPassword = ViewUtils.getText(newPasswordInput);
        String confirmPassword = ViewUtils.getText(confirmPasswordInput);
        // The empty check runs first, so newPassword is non-null when equals is called below.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            showToast("密码不可为空的呀");
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            showToast("两次输入的密码不一样哟");
            return;
        }
        // The keyboard is hidden before the request starts.
        ViewUtils.hideKeyboard(getCurrentFocus());
        // The request is kept so onDestroy can cancel it if the screen closes first.
        request = new PasswordApi().getService().modifyPassword(oldPassword, newPassword).subscribe(new ApiSubscriber(this) {
            // onNext routes each response here; the new password is saved locally only after the
            // server call succeeds, and then the screen closes.
            public void onSuccess(ResponseModel response) {
                super.onNext(response);
                ModifyPasswordActivity.this.showToast("修改成功~");
                App.getInstance().savePassword(newPassword);
                finish();
            }

            @Override
            public void onNext(Object o) {
                onSuccess((ResponseModel) o);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        activity.startActivity(intent);
    }
}
