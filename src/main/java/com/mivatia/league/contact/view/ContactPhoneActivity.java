/*
 * Lists the phone's address-book contacts grouped by sort letter, with an index bar for jumping
 * between groups. initRecyclerView sets up its own ContactSectionAdapter instead of calling super,
 * and initIndexBar casts that adapter, so it must run after it. Each row's button depends on
 * FriendType: 0 invites the contact, 1 shows a disabled "already friends" state, and any other
 * value adds them as a friend.
 */
package com.mivatia.league.contact.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.uirecyclerView.UIRecyclerHolder;
import com.draroro.uirecyclerView.UIRecyclerView;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.R;
import com.mivatia.league.contact.viewmodel.ContactPhoneHolderModel;
import com.mivatia.league.contact.viewmodel.ContactPhoneViewModel;
import com.mivatia.league.databinding.AdapterContactPhoneBinding;
import com.mivatia.league.model.UserPhoneContactDbModel;
import com.mivatia.league.widget.IndexBar;

public class ContactPhoneActivity extends BaseListActivity<ContactPhoneViewModel> {
    /**
     * The index bar scrolls the list; overlay is the popup it shows the current letter in.
     */
    private IndexBar indexBar;
    private AppCompatTextView overlay;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContactPhoneActivity.class));
    }

    private void initIndexBar() {
        indexBar = (IndexBar) findView(R.id.indexBar);
        overlay = (AppCompatTextView) findView(R.id.overlay);
        // Tints the popup background yellow.
        overlay.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorYellow)));
        indexBar.setPopupView(overlay);
        indexBar.setRecyclerView(recyclerView);
        // The cast only holds because initRecyclerView has already created a
        // ContactSectionAdapter.
        indexBar.setAdapter((ContactSectionAdapter) adapter);
    }

    @Override
    public UIRecyclerHolder createItemHolder(ViewGroup viewGroup, int position) {
        return new PhoneContactHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_contact_phone, viewGroup, false));
    }

    @Override
    protected void initRecyclerView() {
        // super is not called; this method wires the list itself.
        recyclerView = (UIRecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactSectionAdapter(this) {
            @Override
            public UIRecyclerHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return ContactPhoneActivity.this.createItemHolder(parent, viewType);
            }
        };
        recyclerView.setIAdapter(adapter);
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
        // The view model's onResume runs only after adapter and recyclerView have been assigned.
        getViewModel().onResume();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_contact_phone_actiity);
        setViewModel(new ContactPhoneViewModel(this));
        initToolbar();
        initRecyclerView();
        initIndexBar();
        // Loading starts last, once the list and index bar are ready.
        getViewModel().loadData();
    }

    class PhoneContactHolder extends BindingViewHolder<AdapterContactPhoneBinding> {
        public PhoneContactHolder(AdapterContactPhoneBinding binding) {
            super(binding);
        }

        void onInviteClick(UserPhoneContactDbModel model, View view) {
            // Type 0 sends an invite; every other type, including 1, calls addFriend, but bind
            // sets enabled to false for type 1.
            switch (model.FriendType) {
                case 0:
                    ContactPhoneActivity.this.getViewModel().sendInvite(model);
                    break;
                default:
                    ContactPhoneActivity.this.getViewModel().addFriend(model);
                    break;
            }
        }

        @Override
        public void bind(Object object) {
            if (object instanceof UserPhoneContactDbModel) {
                UserPhoneContactDbModel model = (UserPhoneContactDbModel) object;
                ContactPhoneHolderModel holderModel = new ContactPhoneHolderModel(ContactPhoneActivity.this);
                holderModel.title.set(model.UserIcon);
                holderModel.phone.set(model.Name);
                holderModel.subtitle.set(model.NickName);

                // Show the section letter on the first item of each group
                int position = getItemPosition();
                if (position == 0) {
                    // A "|" sort key is shown as "#".
                    holderModel.label.set("|".equals(model.sortLetters) ? "#" : model.sortLetters);
                    holderModel.selected.set(true);
                } else {
                    // The previous item must also be a phone contact for this cast. A header
                    // appears when the sort key does not end with the previous one: previous "A"
                    // and current "B" gives label "B", and previous "Z" and current "|" gives "#".
                    UserPhoneContactDbModel last = (UserPhoneContactDbModel) ContactPhoneActivity.this.adapter.getItem(position - 1);
                    if (!model.sortLetters.endsWith(last.sortLetters)) {
                        holderModel.selected.set(true);
                        holderModel.label.set("|".equals(model.sortLetters) ? "#" : model.sortLetters);
                    }
                }

                // visibility holds the button's text colour int, and icon its background.
                switch (model.FriendType) {
                    case 0:
                        holderModel.hint.set("邀请TA");
                        holderModel.icon.set(ContextCompat.getDrawable(ContactPhoneActivity.this, R.drawable.stroke_gray_corners));
                        holderModel.enabled.set(true);
                        holderModel.visibility.set(ContextCompat.getColor(ContactPhoneActivity.this, R.color.md_blue_500));
                        break;
                    case 1:
                        holderModel.hint.set("已加为好友");
                        holderModel.icon.set(ContextCompat.getDrawable(ContactPhoneActivity.this, R.color.transparent));
                        holderModel.enabled.set(false);
                        holderModel.visibility.set(ContextCompat.getColor(ContactPhoneActivity.this, R.color.color999));
                        break;
                    default:
                        holderModel.hint.set("加好友");
                        holderModel.icon.set(ContextCompat.getDrawable(ContactPhoneActivity.this, R.drawable.stroke_yellow_corners));
                        holderModel.enabled.set(true);
                        holderModel.visibility.set(ContextCompat.getColor(ContactPhoneActivity.this, R.color.colorYellow));
                        break;
                }
                // The lambda captures this row's model, so each button acts on its own contact.
                holderModel.setClickListener(view -> onInviteClick(model, view));
                getBinding().setModel(holderModel);
            }
        }
    }
}
