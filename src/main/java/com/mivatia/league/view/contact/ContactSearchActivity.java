/*
 * Filters a contact list passed in by the caller as the user types a phone number. start puts the
 * contacts in the obj extra, and onCreate hands them to the view model before setting up the
 * toolbar, the list and the search listener. initToolbar turns the search field into a phone input
 * with a text watcher and makes taps on fragmentContainer close the screen. Each result row shows
 * avatar, nickname and a letter header where a group starts.
 */
package com.mivatia.league.view.contact;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.draroro.uirecyclerView.BaseRecyclerHolder;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.draroro.view.base.BaseSearchActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterContactBinding;
import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.viewmodel.ContactListSearchViewModel;

import java.util.ArrayList;

public class ContactSearchActivity extends BaseSearchActivity<ContactListSearchViewModel> {

    public static void start(BaseActivity context,ArrayList<UserDbModel> contacts)
    {
        Intent starter = new Intent(context, ContactSearchActivity.class);
        // Read back in onCreate as a parcelable list, so UserDbModel travels as a Parcelable.
        starter.putParcelableArrayListExtra("obj", contacts);
        context.startActivity(starter);
    }


    @Override
    public BaseRecyclerHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_contact, parent, false);
        return new ContactSearchViewHolder(view);
    }

    class ContactSearchViewHolder extends BaseRecyclerHolder {
        // enclosing activity, used by the row's listeners
        final ContactSearchActivity activity = ContactSearchActivity.this;

        AdapterContactBinding binding;

        public ContactSearchViewHolder(View itemView) {
            super(itemView);
            binding=DataBindingUtil.bind(itemView);
        }

        @Override
        public void bindData(Object object) {
            if(object instanceof UserDbModel)
            {
                UserDbModel model=(UserDbModel)object;
                int dpSize= KeyboardUtil.dpToPx(50f);
                Glide.with(ContactSearchActivity.this).load(App.getInstance().resolvePicUrl(model.UserIcon))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_user)
                        .override(dpSize,dpSize)
                        .into(binding.headerImage);
                binding.name.setText(model.NickName);

                // show the letter header on the first row of each letter group
                binding.index.setVisibility(View.GONE);
                // Same grouping rule as the phone contacts list: the first row always shows its
                // letter, and later rows show it only when their letters do not end with the
                // previous row's, as with B after A.
                if(getItemPosition()==0) {
                    binding.index.setVisibility(View.VISIBLE);
                    // A sort letter of | is displayed as #.
                    binding.index.setText("|".equals(model.sortLetters)?"#":model.sortLetters);
                }
                else {
                    // All adapter items must be UserDbModel for this cast to hold.
                    UserDbModel beforeModel=(UserDbModel)ContactSearchActivity.this.adapter.getItem(getItemPosition()-1);
                    if (!model.sortLetters.endsWith(beforeModel.sortLetters)) {
                        binding.index.setVisibility(View.VISIBLE);
                        binding.index.setText("|".equals(model.sortLetters)?"#":model.sortLetters);
                    }
                }

                // Always hidden in search results.
                binding.directorFans.setVisibility(View.GONE);
                // Each bind makes a new listener with the current model, matching recycled rows to
                // their data.
                binding.clickView.setOnClickListener(new SearchUserClickListener(this,model));
            }
        }
    }

    // A tap outside the results closes the search.
    void closeSearch() {
        finish();
    }

    @Override
    protected void initToolbar() {
        // The base toolbar is built first, then its search field is customised.
        super.initToolbar();
        EditText editText=findView(R.id.toolbarSearch);
        editText.setHint("手机号码");
        // The phone input type brings up the numeric phone keypad.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.addTextChangedListener(new SearchTextWatcher(this));
        findView(R.id.fragmentContainer).setOnClickListener(new SearchCloseClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
        // Must come before the extra is stored into it on the next line.
        setViewModel(new ContactListSearchViewModel(this));
        getViewModel().contacts=getIntent().getParcelableArrayListExtra("obj");
        initToolbar();
        setHomeEnabled(false);
        setupRecyclerView();
        addItemDecoration();
        // Assigned last, once the list and its decoration exist.
        getViewModel().searchListener=new ContactSearchListener(this);
    }

}
