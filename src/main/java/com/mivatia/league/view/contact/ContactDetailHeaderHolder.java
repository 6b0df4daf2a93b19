/*
 * Header row of the contact detail list. onCreateView inflates the layout and keeps its binding,
 * and onBindView fills it from the view model's user, so onCreateView must run first. Binding also
 * reaches outside the header, into the activity's addView bar and addBtn. Visibility is set in
 * stages, and a later stage overrides an earlier one. The remark and follow listeners read this
 * holder's binding and activity after a click.
 */
package com.mivatia.league.view.contact;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.LayoutHeaderContactDetailBinding;
import com.mivatia.league.model.UserModel;
import com.draroro.util.KeyboardUtil;

class ContactDetailHeaderHolder implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.ItemView {
    final ContactDetailActivity activity;
    LayoutHeaderContactDetailBinding binding;

    ContactDetailHeaderHolder(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // The binding is kept in a field because onBindView and the remark listeners read its
        // views later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_header_contact_detail, null, false);
        return binding.getRoot();
    }

    @Override
    public void onBindView(View headerView) {
        // With no user in the view model, nothing is bound and the header stays as inflated or as
        // last bound.
        if (activity.getViewModel().user != null) {
            // The title changes only for a non-empty nickname. For example, the nickname A gives
            // the title A资料.
            if (!TextUtils.isEmpty(activity.getViewModel().user.NickName))
                activity.setTitle(String.format("%s资料", activity.getViewModel().user.NickName));

            // 70 dp converted to pixels is used for both sides, so Glide requests a square image
            // of that size.
            int size = KeyboardUtil.dpToPx(70.0F);

            Glide.with(activity)
                    .load(App.getInstance().resolvePicUrl(activity.getViewModel().user.UserIcon))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_default_user)
                    .override(size, size)
                    .into(binding.headerImage);

            binding.name.setText(activity.getViewModel().user.NickName);
            // A null or empty part becomes an empty string rather than the text null. The two
            // spaces always stay, so a province P alone gives P followed by two spaces.
            binding.area.setText(String.format("%s %s %s",
                    TextUtils.isEmpty(activity.getViewModel().user.ProvinceName) ? "" : activity.getViewModel().user.ProvinceName,
                    TextUtils.isEmpty(activity.getViewModel().user.CityName) ? "" : activity.getViewModel().user.CityName,
                    TextUtils.isEmpty(activity.getViewModel().user.AreaName) ? "" : activity.getViewModel().user.AreaName));
            binding.friendNum.setText(String.format("好友：%d人", activity.getViewModel().user.FirendNum));
            binding.fansNum.setText(String.format("粉丝：%d人", activity.getViewModel().user.FansNum));


            // Any Sex value other than UserModel.WOMAN, including unknown ones, shows the man
            // icon.
            if (activity.getViewModel().user.Sex == UserModel.WOMAN)
                binding.gender.setImageResource(R.drawable.ic_woman);
            else
                binding.gender.setImageResource(R.drawable.ic_man);

            binding.operateBtn.setVisibility(View.GONE);
            // MyFocus 1 shows the unfollow text in grey with a transparent left drawable. Any
            // other value shows the yellow follow text with the add icon.
            if (activity.getViewModel().user.MyFocus == 1) {
                binding.operateBtn.setVisibility(View.VISIBLE);
                binding.operateBtn.setText("取消关注");
                binding.operateBtn.setTextColor(ContextCompat.getColor(activity, R.color.color666));
                binding.operateBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.color.transparent), null, null, null);
            } else {
                binding.operateBtn.setVisibility(View.VISIBLE);
                binding.operateBtn.setText("关注");
                binding.operateBtn.setTextColor(ContextCompat.getColor(activity, R.color.colorYellow));
                binding.operateBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_tip_add), null, null, null);
            }

            // Friends lose the follow button and the add bar but get a clickable remark row.
            // Non-friends get the add bar and no remark row.
            if (activity.getViewModel().user.IsFriend == 1) {
                this.binding.operateBtn.setVisibility(View.GONE);
                activity.findView(R.id.addView).setVisibility(View.GONE);
                binding.remarkView.setVisibility(View.VISIBLE);
                binding.remark.setText(activity.getViewModel().user.Remark);
                binding.remark.setOnClickListener(new RemarkClickListener(this));
            } else {
                activity.findView(R.id.addView).setVisibility(View.VISIBLE);
                binding.remarkView.setVisibility(View.GONE);
            }

            // On the user's own profile, the add bar, the remark row and the follow button are
            // hidden, whatever the earlier stages set.
            if (App.getInstance().getLoginAccount().equals(activity.getViewModel().user.UserName)) {
                activity.findView(R.id.addView).setVisibility(View.GONE);
                binding.remarkView.setVisibility(View.GONE);
                binding.operateBtn.setVisibility(View.GONE);
            }

            // Listeners are attached again on each bind and replace the earlier ones. addBtn is
            // looked up in the activity layout, not in the header.
            binding.operateBtn.setOnClickListener(new FocusClickListener(this));
            activity.findView(R.id.addBtn).setOnClickListener(new DetailAddFriendClickListener(this));
            binding.headerImage.setOnClickListener(new AvatarClickListener(this));

            // The row is hidden first so that rebinding for a user who is not in the phone book
            // clears a number shown before.
            binding.phone.setVisibility(View.GONE);
            // The phone row shows UserName only when it is in the phone book.
            if (activity.contactDao.isContact(activity.getViewModel().user.UserName)) {
                binding.phone.setVisibility(View.VISIBLE);
                binding.phone.setText(activity.getViewModel().user.UserName);
            }
        }
    }
}
