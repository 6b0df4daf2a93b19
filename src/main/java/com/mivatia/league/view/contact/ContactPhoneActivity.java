/*
 * Shows the phone's contacts as a letter-grouped list with a side index bar. onCreate sets the
 * view model first. setupRecyclerView then builds a ContactPhoneAdapter, hands it and the list to
 * the view model and calls the view model's onCreate. Next the index bar is tied to the list and
 * adapter, and loadData fills the list. Rows show name, an optional nickname, a letter header at
 * each group's first row and an action label chosen by FriendType.
 */
package com.mivatia.league.view.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseListActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterContactPhoneBinding;
import com.mivatia.league.model.UserPhoneContactDbModel;
import com.mivatia.league.view.widget.IndexBar;
import com.mivatia.league.viewmodel.ContactImportViewModel;

public class ContactPhoneActivity extends BaseListActivity<ContactImportViewModel> {

    public static void start(Activity context) {
        Intent starter = new Intent(context, ContactPhoneActivity.class);
        context.startActivity(starter);
    }

    /**
     * Linked in initIndexBar to the overlay, the list and the adapter.
     */
    private IndexBar indexBar;

    private AppCompatTextView overlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_phone_actiity);
        setViewModel(new ContactImportViewModel(this));
        initToolbar();
        setupRecyclerView();
        // Must follow setupRecyclerView, since it reads recyclerView and adapter.
        initIndexBar();
        getViewModel().loadData();
    }

    private void initIndexBar() {
        indexBar = findView(R.id.indexBar);
        overlayView = findView(R.id.overlay);
        overlayView.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorYellow)));
        indexBar.setOverlayView(overlayView);
        indexBar.setRecyclerView(recyclerView);
        // The adapter built in setupRecyclerView must be a SortedContactAdapter, or this cast
        // throws ClassCastException.
        indexBar.setAdapter((SortedContactAdapter) adapter);
    }


    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the list attaches
        // the row itself.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_contact_phone, parent, false);
        return new ContactPhoneViewHolder(view);
    }

    @Override
    protected void setupRecyclerView() {
        // The base setup is not called; this override finds the list and sets a vertical
        // LinearLayoutManager itself.
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactPhoneAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // setViewModel must run before this method, which writes into the view model.
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
        // The view model starts here, before loadData in onCreate.
        getViewModel().onCreate();
    }

    class ContactPhoneViewHolder extends BaseViewHolder {
        // enclosing activity, used by the row's listeners
        final ContactPhoneActivity activity = ContactPhoneActivity.this;

        AdapterContactPhoneBinding binding;

        public ContactPhoneViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void setData(Object object) {
            if(object instanceof UserPhoneContactDbModel)
            {
                UserPhoneContactDbModel model=(UserPhoneContactDbModel) object;
                int dpSize=KeyboardUtil.dpToPx(50f);
                Glide.with(ContactPhoneActivity.this).load(App.getInstance().resolvePicUrl(model.UserIcon))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_user)
                        .override(dpSize, dpSize)
                        .into(binding.image);
                binding.name.setText(model.Name);
                // Hidden first and shown only for a non-empty nickname, so a recycled row never
                // keeps an old one.
                binding.nickName.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(model.NickName)) {
                    binding.nickName.setVisibility(View.VISIBLE);
                    binding.nickName.setText(String.format("昵称：%s",model.NickName));
                }
                // show the letter header on the first row of each letter group
                binding.index.setVisibility(View.GONE);
                int position=getAdapterPosition();
                if(position==0) {
                    binding.index.setVisibility(View.VISIBLE);
                    // A sort letter of | is displayed as #.
                    binding.index.setText("|".equals(model.sortLetters)?"#":model.sortLetters);
                }
                else {
                    // Every item must be a UserPhoneContactDbModel for this cast to hold.
                    UserPhoneContactDbModel beforeModel=(UserPhoneContactDbModel) ContactPhoneActivity.this.adapter.getItem(position-1);
                    // Example: previous letters A, current B; B does not end with A, so the header
                    // shows. For two A rows in a row, only the first shows it.
                    if (!model.sortLetters.endsWith(beforeModel.sortLetters)) {
                        binding.index.setVisibility(View.VISIBLE);
                        binding.index.setText("|".equals(model.sortLetters)?"#":model.sortLetters);
                    }
                }

                // FriendType 0 offers an invite, 1 shows a disabled already-friend label, and any
                // other value offers add-friend. Each case sets text, background, enabled state
                // and colour, so recycled rows are fully restyled.
                switch (model.FriendType)
                {
                    case 0:
                        binding.operateTV.setText("邀请TA");
                        binding.operateTV.setBackgroundResource(R.drawable.stroke_gray_corners);
                        binding.operateTV.setEnabled(true);
                        binding.operateTV.setTextColor(ContextCompat.getColor(ContactPhoneActivity.this,R.color.md_blue_500));
                    break;
                    case 1:
                        binding.operateTV.setText("已加为好友");
                        binding.operateTV.setBackgroundResource(R.color.transparent);
                        binding.operateTV.setEnabled(false);
                        binding.operateTV.setTextColor(ContextCompat.getColor(ContactPhoneActivity.this,R.color.color999));
                        break;
                    default:
                        binding.operateTV.setText("加好友");
                        binding.operateTV.setBackgroundResource(R.drawable.stroke_yellow_corners);
                        binding.operateTV.setEnabled(true);
                        binding.operateTV.setTextColor(ContextCompat.getColor(ContactPhoneActivity.this,R.color.colorYellow));
                        break;
                }
                // Attached in every case, but for FriendType 1 the view is disabled, so taps do
                // not reach this listener.
                binding.operateTV.setOnClickListener(new PhoneContactClickListener(this,model));
            }
        }
    }
}
