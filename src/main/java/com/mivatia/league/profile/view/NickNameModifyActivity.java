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
import com.mivatia.league.model.UserModel;
import com.mivatia.league.net.api.ApiSubscription;
import com.mivatia.league.net.api.NickNameApi;
import com.mivatia.league.subscriber.ApiSubscriber;

public class NickNameModifyActivity extends BaseActivity {

    private EditText nameInput;
    private ApiSubscription request;

    private void initViews() {
        nameInput = (EditText) findViewById(R.id.nickName);
        final UserModel model = App.getInstance().getUser();
        // Concatenating with "" keeps setText from getting a null reference.
        ViewUtils.setText(nameInput, model.NickName + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name_modify);
        initToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_nickname_modify, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_modify) {
            String nickName = ViewUtils.getText(nameInput);
            // Empty input is ignored without a message; non-empty input must pass isValidNickName
            // before it is sent.
            if (!TextUtils.isEmpty(nickName)) {
                if (!isValidNickName(nickName)) {
                    showToast(R.string.toast_nickname_error);
                    return true;
                }
                modifyNickName(nickName);
            }
        }

        // Unhandled items and valid submissions fall through to the base handler.
        return super.onOptionsItemSelected(item);
    }

    private void modifyNickName(final String nickName) {
        // Only the nickname changes; the other arguments are sent as 0 and null.
        request = NickNameApi.getService().modifyUserInfo(nickName, 0, null, null,null,null).subscribe(new ApiSubscriber(this) {
            public void onSuccess(ResponseModel response) {
                super.onNext(response);
                final UserModel model = App.getInstance().getUser();
                // The stored name is read again from the input at success time, not taken from the
                // value that was sent.
                model.NickName = ViewUtils.getText(nameInput);
                App.getInstance().saveUser(model);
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
        Intent intent = new Intent(activity, NickNameModifyActivity.class);
        activity.startActivity(intent);
    }

    public Boolean isValidNickName(String s) {
        // Accepts up to 10 characters from U+4E00–U+9FA5, digits, ASCII letters, underscore and
        // hyphen; e.g. "abc_1" passes and "a b" fails.
        return s.matches("^([\\u4E00-\\u9FA50-9A-Za-z_-]{0,10})$");
    }

}
