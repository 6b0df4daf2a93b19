/*
 * Shows one user's profile, found by the id passed in the intent. The header shows avatar, name,
 * location, counts and the follow, add and remark controls, and the list below shows that user's
 * circle posts, drawn with the circle list's holder. The view model fills the list through the
 * adapter and recycler view it is given, and it calls refreshCallback, which rebinds the header
 * from its user. initLayout builds the recycler view before the header, because the header is
 * inflated into the recycler view's header container.
 */
package com.mivatia.league.contact.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.draroro.uirecyclerView.UIRecyclerAdapter;
import com.draroro.uirecyclerView.UIRecyclerHolder;
import com.draroro.util.DialogUtils;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseListActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.circle.view.CircleListActivity;
import com.mivatia.league.contact.viewmodel.ContactDetailViewModel;
import com.mivatia.league.databinding.AdapterCircleBinding;
import com.mivatia.league.databinding.LayoutHeaderContactDetailBinding;
import com.mivatia.league.db.ContactDbHelper;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.UserModel;

import java.util.ArrayList;

public class ContactDetailActivity extends BaseListActivity<ContactDetailViewModel> {
    /**
     * The id travels as a long extra under "obj"; initLayout reads it back with a default of 0.
     */
    public static void start(Activity activity, long userId) {
        Intent intent = new Intent(activity, ContactDetailActivity.class);
        intent.putExtra("obj", userId);
        activity.startActivity(intent);
    }

    /**
     * This local contacts database decides whether the user's account name is shown in the header.
     */
    ContactDbHelper friendChecker;
    /**
     * Inflated once by initHeader; bindUserInfo writes into it, so initHeader must run before any
     * rebind.
     */
    LayoutHeaderContactDetailBinding headerBinding;

    private void initLoader() {
        // The view model invokes this when it has user data, so each refresh rebinds the header.
        getViewModel().refreshCallback = this::refreshUserInfo;
    }

    private void initHeader() {
        // attachToRoot is false because addHeaderView attaches the root itself.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_header_contact_detail, recyclerView.getHeaderContainer(), false);
        addHeaderView(headerBinding.getRoot());
    }

    /**
     * Does nothing while user is null. Button visibility is decided in layers, each able to
     * override the last: follow state, then friendship, then own profile. For example, a friend
     * the viewer already follows first gets the unfollow button, then IsFriend hides it and shows
     * the remark row instead.
     */
    private void bindUserInfo() {
        if (getViewModel().user != null) {
            if (!TextUtils.isEmpty(getViewModel().user.NickName)) {
                setTitle(String.format("%s的资料", getViewModel().user.NickName));
            }
            // 70dp is converted to pixels so Glide decodes the avatar at the size it is shown.
            int size = ViewUtils.dpToPx(70f);

            Glide.with(this)
                    .load(App.getInstance().getImageUrl(getViewModel().user.UserIcon))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_default_user)
                    .override(size, size)
                    .into(headerBinding.avatarImage);
            headerBinding.nickNameText.setText(getViewModel().user.NickName);
            // Empty parts become empty strings, so a user with province "X" and no city or area
            // shows "X  " with trailing spaces.
            headerBinding.locationText.setText(String.format("%s %s %s",
                    TextUtils.isEmpty(getViewModel().user.ProvinceName) ? "" : getViewModel().user.ProvinceName,
                    TextUtils.isEmpty(getViewModel().user.CityName) ? "" : getViewModel().user.CityName,
                    TextUtils.isEmpty(getViewModel().user.AreaName) ? "" : getViewModel().user.AreaName));
            headerBinding.friendCountText.setText(String.format("好友：%d人", getViewModel().user.FirendNum));
            headerBinding.fansCountText.setText(String.format("粉丝：%d人", getViewModel().user.FansNum));

            // Any Sex value other than WOMAN gets the man icon.
            if (getViewModel().user.Sex == UserModel.WOMAN) {
                headerBinding.sexImage.setImageResource(R.drawable.ic_woman);
            } else {
                headerBinding.sexImage.setImageResource(R.drawable.ic_man);
            }
            headerBinding.followButton.setVisibility(View.GONE);
            // MyFocus 1 means already followed: the button offers unfollow in grey with no icon;
            // any other value offers follow in yellow with an add icon.
            if (getViewModel().user.MyFocus == 1) {
                //关注
                headerBinding.followButton.setVisibility(View.VISIBLE);
                headerBinding.followButton.setText("取消关注");
                headerBinding.followButton.setTextColor(ContextCompat.getColor(this, R.color.color666));
                headerBinding.followButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.color.transparent), null, null, null);
            } else {
                headerBinding.followButton.setVisibility(View.VISIBLE);
                headerBinding.followButton.setText("关注");
                headerBinding.followButton.setTextColor(ContextCompat.getColor(this, R.color.colorYellow));
                headerBinding.followButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_tip_add), null, null, null);
            }
            // For friends, follow and add are hidden and the remark row becomes tappable for
            // editing.
            if (getViewModel().user.IsFriend == 1) {
                //好友
                headerBinding.followButton.setVisibility(View.GONE);
                findView(R.id.addView).setVisibility(View.GONE);

                headerBinding.remarkLayout.setVisibility(View.VISIBLE);
                headerBinding.remarkText.setText(getViewModel().user.Remark);
                headerBinding.remarkText.setOnClickListener(this::onRemarkClick);
            } else {
                findView(R.id.addView).setVisibility(View.VISIBLE);
                headerBinding.remarkLayout.setVisibility(View.GONE);
            }

            // No follow, add or remark actions on one's own profile
            if (App.getInstance().getUserName().equals(getViewModel().user.UserName)) {
                findView(R.id.addView).setVisibility(View.GONE);
                headerBinding.remarkLayout.setVisibility(View.GONE);
                headerBinding.followButton.setVisibility(View.GONE);
            }
            // Listeners are reattached on every rebind, replacing the earlier ones.
            headerBinding.followButton.setOnClickListener(this::onFollowClick);
            findView(R.id.addView).setOnClickListener(this::onAddClick);
            headerBinding.avatarImage.setOnClickListener(this::onChatClick);

            headerBinding.userNameText.setVisibility(View.GONE);
            // The account name is shown only when the local contacts database holds that user
            // name.
            if (friendChecker.isInContacts(getViewModel().user.UserName)) {
                headerBinding.userNameText.setVisibility(View.VISIBLE);
                headerBinding.userNameText.setText(getViewModel().user.UserName);
            }
        }
    }

    @Override
    public UIRecyclerHolder createItemHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType below and is passed on unchanged to the circle
        // holder.
        return new CircleListActivity.CircleHolder(this, getViewModel(),
                (AdapterCircleBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_circle, parent, false), viewType);
    }

    void refreshUserInfo() {
        bindUserInfo();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Replaces the adapter set up by super. A circle with no images gets view type 0 and one
        // with images gets 1, and other items fall back to the default type.
        adapter = new UIRecyclerAdapter(this) {
            @Override
            public UIRecyclerHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return ContactDetailActivity.this.createItemHolder(parent, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                Object item = getItem(position);
                if (item instanceof CircleModel) {
                    ArrayList<CircleModel.CirclesImgModel> templist = ((CircleModel) item).getCirclesImgList();
                    return (templist == null || templist.size() == 0) ? 0 : 1;
                }
                return super.getItemViewType(position);
            }
        };
        recyclerView.setIAdapter(adapter);
        // The view model loads pages straight into this adapter and recycler view.
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_contact_detail);
        setViewModel(new ContactDetailViewModel(this));
        friendChecker = new ContactDbHelper(this);
        // Read after the view model exists, and before autoRefresh, which needs the id.
        getViewModel().userId = getIntent().getLongExtra("obj", 0);
        initToolbar();
        initRecyclerView();
        enableLoadMore();
        enablePullRefresh();
        initHeader();
        // The refresh callback is set in initLoader, after this call.
        autoRefresh();
        initLoader();
    }

    /**
     * The confirmed unfollow uses the same view model call as follow.
     */
    void onFollowConfirm(DialogInterface dialog, int which) {
        getViewModel().subscribeLocation();
    }

    void onChatClick(View view) {
        getViewModel().openAvatar();
    }

    void onAddClick(View view) {
        getViewModel().openAddInfo();
    }

    void onFollowClick(View view) {
        // Unfollowing needs confirmation, but following happens at once; the cancel button's
        // handler does nothing.
        if (getViewModel().user.MyFocus == 1) {
            DialogUtils.showConfirmDialog(this,
                    "确认取消关注",
                    null,
                    "确认", this::onFollowConfirm,
                    "取消", (dialog, which) -> {
                    });
        } else {
            getViewModel().subscribeLocation();
        }
    }

    void onRemarkClick(View view) {
        // The input dialog is given remarkText itself, so onRemarkSave reads the edited text from
        // that view.
        DialogUtils.showInputDialog(this,
                "请输入备注",
                headerBinding.remarkText,
                this::onRemarkSave);
    }

    //备注
    void onRemarkSave(DialogInterface dialog, int which) {
        // An empty remark is refused and the view is restored to the stored remark; otherwise the
        // new text is sent to the view model.
        if (TextUtils.isEmpty(headerBinding.remarkText.getText().toString())) {
            showToast("备注不能为空");
            headerBinding.remarkText.setText(getViewModel().user.Remark);
        } else {
            getViewModel().updateRemark(headerBinding.remarkText.getText().toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The block menu is shown only when the intent's id differs from the logged-in user's id.
        // Returning true shows the menu even when nothing was inflated.
        if (getViewModel().userId != App.getInstance().getUser().UserId) {
            getMenuInflater().inflate(R.menu.menu_contact_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_black) {
            getViewModel().blockUser();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
