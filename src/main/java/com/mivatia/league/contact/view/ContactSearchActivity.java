/*
 * A search overlay over a list of users passed in the intent. Every edit to the phone-number field
 * in the toolbar stores the keyword in the view model. An empty field clears the list and hides
 * it; otherwise the view model reloads. The result subscriber shows the list again when results
 * arrive. Rows show a section letter at the start of each group, and tapping one opens that user's
 * profile.
 */
package com.mivatia.league.contact.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.draroro.uirecyclerView.UIRecyclerHolder;
import com.draroro.view.base.BaseActivity;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.R;
import com.mivatia.league.contact.viewmodel.ContactHolderModel;
import com.mivatia.league.contact.viewmodel.ContactSearchViewModel;
import com.mivatia.league.databinding.AdapterContactBinding;
import com.mivatia.league.model.UserDbModel;

import java.util.ArrayList;

import rx.Subscriber;

public class ContactSearchActivity extends BaseListActivity<ContactSearchViewModel> {

    public static void start(BaseActivity activity, ArrayList<UserDbModel> users) {
        Intent intent = new Intent(activity, ContactSearchActivity.class);
        // initLayout reads the list back under the same "obj" key before any search can run.
        intent.putParcelableArrayListExtra("obj", users);
        activity.startActivity(intent);
    }

    @Override
    public UIRecyclerHolder createItemHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_contact, parent, false));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        EditText editText = (EditText) findView(R.id.toolbarSearch);
        editText.setHint("手机号码");
        // The search field takes phone-style input only.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    getViewModel().keyword = s.toString();
                    // An empty keyword triggers no query and hides the list until the next result
                    // arrives.
                    if (TextUtils.isEmpty(s.toString())) {
                        adapter.clear();
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        getViewModel().loadData();
                    }
                }
            }
        });
        // Tapping the container around the results closes the screen.
        findView(R.id.fragmentContainer).setOnClickListener(this::onContainerClick);
    }

    void onContainerClick(View view) {
        close();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_contact_search);
        setViewModel(new ContactSearchViewModel(this));
        getViewModel().users = getIntent().getParcelableArrayListExtra("obj");
        initToolbar();
        // Pull-to-refresh is disabled; results come only from typing.
        setRefreshEnabled(false);
        initRecyclerView();
        initEmptyView();
        // Only onNext acts: after a failed search the list keeps its previous visibility.
        getViewModel().resultListener = new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object result) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        };
    }

    class SearchResultHolder extends BindingViewHolder<AdapterContactBinding> {
        public SearchResultHolder(AdapterContactBinding binding) {
            super(binding);
        }

        void onItemClick(UserDbModel model, View view) {
            ContactSearchActivity.this.getViewModel().openUserDetail(model);
        }

        @Override
        public void bind(Object object) {
            if (object instanceof UserDbModel) {
                final UserDbModel model = (UserDbModel) object;

                // Show the section letter on the first item of each group
                boolean selected = false;
                // detail and selected stay empty and false unless this row starts a new group.
                String detail = "";
                int position = getItemPosition();
                if (position == 0) {
                    selected = true;
                    detail = "|".equals(model.sortLetters) ? "#" : model.sortLetters;
                } else {
                    // The previous item is cast to UserDbModel, so every item in the list must be
                    // one. A sort key not ending with the previous one starts a new group, and "|"
                    // is shown as "#".
                    UserDbModel last = (UserDbModel) ContactSearchActivity.this.adapter.getItem(position - 1);
                    if (!model.sortLetters.endsWith(last.sortLetters)) {
                        detail = "|".equals(model.sortLetters) ? "#" : model.sortLetters;
                        selected = true;
                    }
                }
                // A fresh holder model per bind ensures a recycled row keeps no previous header or
                // listener.
                ContactHolderModel holderModel = new ContactHolderModel(ContactSearchActivity.this);
                holderModel.title.set(model.UserIcon);
                holderModel.subtitle.set(model.NickName);
                holderModel.selected.set(selected);
                holderModel.detail.set(detail);
                holderModel.setClickListener(view -> onItemClick(model, view));
                getBinding().setModel(holderModel);
            }
        }
    }
}
