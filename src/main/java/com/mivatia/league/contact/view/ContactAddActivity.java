/*
 * A phone-number entry screen for adding a contact: a text watcher keeps the view model's phone in
 * step with the input field, and either the confirm button or the Enter key starts the view
 * model's search.
 */
package com.mivatia.league.contact.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.draroro.view.base.BindingActivity;
import com.mivatia.league.R;
import com.mivatia.league.contact.viewmodel.ContactAddViewModel;
import com.mivatia.league.databinding.ActivityContactAddBinding;

public class ContactAddActivity extends BindingActivity<ContactAddViewModel, ActivityContactAddBinding> {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContactAddActivity.class));
    }

    /**
     * Runs the same search as the Enter key, so both paths read the phone value the text watcher
     * last stored.
     */
    void onConfirmClick(View view) {
        getViewModel().search();
    }

    /**
     * Only an Enter key-down starts a search and returns true; the matching key-up and every other
     * key return false and are passed on unhandled.
     */
    boolean onEnterKey(View view, int keyCode, KeyEvent event) {
        boolean isProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            getViewModel().search();
            isProcessed = true;
        }
        return isProcessed;
    }

    @Override
    public void initView() {
        // The view model is created before any listener is attached, so the watcher and click
        // handlers below never see it missing.
        setViewModel(new ContactAddViewModel(this));
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_contact_add));
        getBinding().phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view model's phone always follows the field, so clearing it clears the
                // number.
                getViewModel().phone = s.toString();
            }
        });
        // Method references route the key and click events to the package-private handlers above.
        getBinding().phoneInput.setOnKeyListener(this::onEnterKey);
        getBinding().confirmButton.setOnClickListener(this::onConfirmClick);
        initToolbar();
    }
}
