/*
 * Shows the add-contact details for one user: startWithUser stores the user in the intent under
 * "obj", and initView reads it back with getSerializableExtra and hands it to the view model after
 * the layout is bound.
 */
package com.mivatia.league.contact.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BindingActivity;
import com.mivatia.league.R;
import com.mivatia.league.contact.viewmodel.ContactAddInfoViewModel;
import com.mivatia.league.databinding.ActivityContactAddInfoBinding;
import com.mivatia.league.model.UserModel;

public class ContactAddInfoActivity extends BindingActivity<ContactAddInfoViewModel, ActivityContactAddInfoBinding> {
    public static void startWithUser(Activity activity, UserModel user) {
        Intent intent = new Intent(activity, ContactAddInfoActivity.class);
        // The key "obj" must match the one initView reads back.
        intent.putExtra("obj", user);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_contact_add_info));
        setViewModel(new ContactAddInfoViewModel(this));
        // Must follow both setBinding and setViewModel, since it links the two.
        getBinding().setViewModel(getViewModel());
        initToolbar();
        // If the activity is started without the extra, user is left null.
        getViewModel().user = (UserModel) getIntent().getSerializableExtra("obj");
    }
}
