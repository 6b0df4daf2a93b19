/*
 * Password change screen with old, new and confirm fields. The save menu item runs submit, which
 * rejects any empty field and a confirm that differs from the new password, and otherwise hides
 * the keyboard and sends a ResetPasswordRequest with the old and new passwords. onDestroy cancels
 * a request still pending.
 */
package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.ResetPasswordRequest;

public class ModifyPasswordActivity extends BaseActivity {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private BaseRequest request;

    /**
     * Must run after setContentView in onCreate, otherwise the lookups find no views.
     */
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
        // Only action_save submits, yet every item is reported as handled.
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
        // All three fields are checked before anything else, so an empty field stops the request
        // with a toast.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            showToast("密码不可为空的呀");
            return;
        }

        // Only new and confirm are compared; the old password is not compared with the new one.
        if (!newPassword.equals(confirmPassword)) {
            showToast("两次输入的密码不一样哟");
            return;
        }
        ViewUtils.hideKeyboard(getCurrentFocus());
        // The request is kept so onDestroy can cancel it if the screen closes first.
        // ModifyPasswordSubscriber saves the new password locally only after the server call
        // succeeds, and then closes the screen.
        request = ResetPasswordRequest.create().setParams(oldPassword, newPassword)
                .execute(new ModifyPasswordSubscriber(this, this, newPassword));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // request stays null when submit never passed validation.
        if (request != null) {
            request.cancel();
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        activity.startActivity(intent);
    }
}
