/*
 * Screen for searching users to add. start launches it, and initViews builds a
 * ContactSearchViewModel and binds the layout. It then hooks up the search field's text watcher,
 * its enter-key listener and the search button, each holding this activity to reach its view model
 * and binding.
 */
package com.mivatia.league.view.contact;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.draroro.view.base.BaseViewModelActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ContactAddBinding;
import com.mivatia.league.viewmodel.ContactSearchViewModel;

public class ContactAddActivity extends BaseViewModelActivity<ContactSearchViewModel, ContactAddBinding> {

    public static void start(Activity context)
    {
        Intent starter = new Intent(context, ContactAddActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        setViewModel(new ContactSearchViewModel(this));
        // The binding must be set here, before the getBinding calls below dereference it.
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_contact_add));
        getBinding().searchInput.addTextChangedListener(new ContactAddTextWatcher(this));
        getBinding().searchInput.setOnKeyListener(new ContactAddEnterKeyListener(this));
        getBinding().searchButton.setOnClickListener(new ContactAddSearchClickListener(this));
        initToolbar();
    }
}
