/*
 * Lets the user edit their nickname: initViews fills the field from the stored user info, and the
 * modify menu item validates the text and sends an UpdateUserInfoRequest through
 * NickNameSubscriber. onDestroy cancels a request still pending.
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
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.UpdateUserInfoRequest;
import com.mivatia.league.model.UserModel;

public class NickNameModifyActivity extends BaseActivity {

    EditText nickNameInput;
    private BaseRequest request;

    private void initViews() {
        nickNameInput = (EditText) findViewById(R.id.nickName);
        // The stored user is dereferenced at once, so getUserInfo must return a user here or this
        // throws.
        final UserModel model = App.getInstance().getUserInfo();
        // A null nickname leaves the field empty.
        ViewUtils.setText(nickNameInput, TextUtils.isEmpty(model.NickName) ? "" : model.NickName);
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
            String nickName = ViewUtils.getText(nickNameInput);
            // Empty input is ignored without a toast and falls through to the superclass handler.
            if (!TextUtils.isEmpty(nickName)) {
                // An invalid name shows a toast and consumes the item; after a valid name is sent,
                // the item still goes on to the superclass handler.
                if (!isValidNickName(nickName)) {
                    showToastRes(R.string.toast_nickname_error);
                    return true;
                }
                modifyNickName(nickName);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void modifyNickName(final String nickName) {
        // Only the nickname changes; sex -1 and the null area are left out of the request.
        request = UpdateUserInfoRequest.create().setParams(nickName, -1, null, null, null, null)
                .execute(new NickNameSubscriber(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, NickNameModifyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Accepts 0 to 10 characters, each a CJK ideograph in U+4E00 to U+9FA5, a digit, an ASCII
     * letter, an underscore or a hyphen. For example "小明_01" passes, while "a b" (space) and any
     * 11-character name fail; since empty input is filtered earlier, 1 to 10 is the effective
     * length.
     */
    public Boolean isValidNickName(String s) {
        return s.matches("^([\\u4E00-\\u9FA50-9A-Za-z_-]{0,10})$");
    }

}
