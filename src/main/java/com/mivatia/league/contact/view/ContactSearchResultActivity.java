/*
 * Shows the profile of one user found by a phone search. start puts a UserModel into the intent
 * under the key "obj", and onInit reads it back into the view model and then titles the screen
 * with that user's nickname. onInit must bind the layout and create the view model before it reads
 * the user, because the binding is given that same view model instance.
 */
package com.mivatia.league.contact.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseBindingActivity;
import com.mivatia.league.R;
import com.mivatia.league.contact.viewmodel.ContactSearchResultViewModel;
import com.mivatia.league.databinding.ContactSearchResultBinding;
import com.mivatia.league.model.UserModel;

public class ContactSearchResultActivity extends BaseBindingActivity<ContactSearchResultViewModel, ContactSearchResultBinding> {

    @Override
    public void onInit() {
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_contact_search_result));
        setViewModel(new ContactSearchResultViewModel(this));
        getBinding().setViewModel(getViewModel());
        // Precondition: the activity was launched through start, so "obj" holds a UserModel.
        // Otherwise user is null and reading NickName below fails.
        getViewModel().user = (UserModel) getIntent().getSerializableExtra("obj");
        initView();

        // The nickname fills the %s slot, and the fixed text after it stays as written.
        setTitle(String.format("%s资料", getViewModel().user.NickName));
    }

    public static void start(Activity activity, UserModel user) {
        Intent intent = new Intent(activity, ContactSearchResultActivity.class);
        intent.putExtra("obj", user);
        activity.startActivity(intent);
    }

}
