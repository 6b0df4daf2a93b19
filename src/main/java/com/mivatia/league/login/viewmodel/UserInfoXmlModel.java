/*
 * Holds the bindable profile fields and routes view clicks to abstract actions that a subclass
 * implements, exposing each one as an OnClickListener getter. It also builds a nickname-editing
 * dialog. The dialog's confirm button checks the trimmed input with isValidNickname and, on
 * success, writes it into the nickname field.
 */
package com.mivatia.league.login.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.draroro.utils.ToastUtil;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.R;
import com.mivatia.league.databinding.DialogNameBinding;

public abstract class UserInfoXmlModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> signature = new ObservableField<>("");
    public ObservableField<String> genderText = new ObservableField<>("");

    public UserInfoXmlModel(Context context) {
        super(context);
    }

    void onAvatarClick(View view) {
        pickAvatar();
    }

    public abstract void pickAvatar();

    public abstract void onConfirm();

    void onEditNicknameClick(View view) {
        editNickname();
    }

    public abstract void editNickname();

    void onNicknameClick(View view) {
        onConfirm();
    }

    void onGenderClick(View view) {
        chooseGender();
    }

    public abstract void onResume();

    void onAreaClick(View view) {
        chooseArea();
    }

    public abstract void chooseArea();

    public abstract void chooseGender();

    void onReturnClick(View view) {
        onResume();
    }

    public View.OnClickListener getAvatarListener() {
        return this::onAvatarClick;
    }

    public View.OnClickListener getReturnListener() {
        return this::onReturnClick;
    }

    public View.OnClickListener getAreaListener() {
        return this::onAreaClick;
    }

    public View.OnClickListener getGenderListener() {
        return this::onGenderClick;
    }

    public View.OnClickListener getNicknameListener() {
        return this::onNicknameClick;
    }

    public View.OnClickListener getEditNicknameListener() {
        return this::onEditNicknameClick;
    }
    /**
     * Returns a dialog that is already shown, so the caller does not need to call show.
     */
    public AlertDialog showNicknameDialog(Context context, String title) {
        final AlertDialog alert;
        alert = new AlertDialog.Builder(context).create();

        DialogNameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_name, null, false);
        alert.setView(LayoutInflater.from(context).inflate(R.layout.dialog_name, null, false));

        alert.show();
        // The window content is replaced after show(), so the views actually displayed are the
        // ones in binding, and the listeners below act on them.
        alert.getWindow().setContentView(binding.getRoot());

        // A null or empty title keeps the layout's default title text.
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        }
        binding.confirm.setOnClickListener((View view) -> {
            String name = binding.nameInput.getText().toString().trim();
            // An invalid name shows a toast and leaves the dialog open for another try.
            if (!isValidNickname(name)) {
                ToastUtil.show(context, context.getString(R.string.toast_nickname_error));
            } else {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.nameInput.getWindowToken(), 0);

                alert.dismiss();

                // The field is updated only after the dialog closes, and only with a name that
                // passed the check.
                nickname.set(name);
            }
        });

        // Cancel hides the keyboard and closes the dialog without touching nickname.
        binding.cancel.setOnClickListener((View view) -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.nameInput.getWindowToken(), 0);
            alert.dismiss();
        });

        return alert;
    }

    /**
     * Accepts 0 to 10 characters drawn from the range U+4E00 to U+9FA5, ASCII digits and letters,
     * underscore and hyphen. So an empty string passes, "Li_Wei-7" passes, and "Li Wei" fails on
     * the space. A null argument would throw.
     */
    public Boolean isValidNickname(String nickname){
        Boolean flag=false;
        flag=nickname.matches("^([\\u4E00-\\u9FA50-9A-Za-z_-]{0,10})$");
        return flag;

    }
}
