/*
 * Lists incoming friend requests with pull-to-refresh and no paging. Each row builds a fresh
 * holder model whose click, long-press and button callbacks capture that row's request. A tap
 * opens the requester's profile, a long press offers deletion, and the button accepts the request
 * unless its Status is 2. The menu opens the add-contact screen.
 */
package com.mivatia.league.contact.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.uirecyclerView.UIRecyclerHolder;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.R;
import com.mivatia.league.contact.viewmodel.ContactNewHolderModel;
import com.mivatia.league.contact.viewmodel.ContactNewViewModel;
import com.mivatia.league.databinding.AdapterContactNewBinding;
import com.mivatia.league.model.UserAddReqquestModel;

public class ContactNewActivity extends BaseListActivity<ContactNewViewModel> {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContactNewActivity.class));
    }

    @Override
    public UIRecyclerHolder createItemHolder(ViewGroup parent, int viewType) {
        return new RequestHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_contact_new, parent, false));
    }

    @Override
    public void initLayout() {
        // The view model is created before initRecyclerView and autoRefresh, which rely on it.
        setContentView(R.layout.activity_contact_new);
        setViewModel(new ContactNewViewModel(this));
        initToolbar();
        initRecyclerView();
        enablePullRefresh();
        autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_friend) {
            getViewModel().openAddContact();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class RequestHolder extends BindingViewHolder<AdapterContactNewBinding> {
        public RequestHolder(AdapterContactNewBinding binding) {
            super(binding);
        }

        /**
         * Deletes as soon as the single menu item is chosen, with no second confirmation.
         */
        void onDeleteConfirm(UserAddReqquestModel model, DialogInterface dialog, int which) {
            ContactNewActivity.this.getViewModel().removeRequest(model);
        }

        @Override
        public void bind(Object object) {
            if (object instanceof UserAddReqquestModel) {
                final UserAddReqquestModel model = (UserAddReqquestModel) object;
                // A new holder model on every bind ensures that no state from a recycled row
                // carries over.
                ContactNewHolderModel holderModel = new ContactNewHolderModel(ContactNewActivity.this);
                // What each field holds is set here, whatever its name: title holds the icon,
                // avatarUrl the friend count, message the fan count, and time the request message.
                holderModel.title.set(model.UserIcon);
                holderModel.subtitle.set(String.format("%s请求加您为好友", model.NickName));
                holderModel.avatarUrl.set(String.format("好友数%d", model.FriendNum));
                holderModel.message.set(String.format("粉丝数%d", model.FansNum));
                holderModel.time.set(model.Msg);
                // checked is true only when the request carries a message.
                holderModel.checked.set(!TextUtils.isEmpty(model.Msg));
                // Status 2 marks a request already accepted: a grey "added" label with no border.
                // Any other status shows a blue "accept" label with a grey stroke background.
                // visibility holds a colour int.
                if (model.Status == 2) {
                    holderModel.remark.set("已添加");
                    holderModel.visibility.set(ContextCompat.getColor(ContactNewActivity.this, R.color.color999));
                    holderModel.icon.set(ContextCompat.getDrawable(ContactNewActivity.this, R.color.transparent));
                } else {
                    holderModel.remark.set("接受");
                    holderModel.visibility.set(ContextCompat.getColor(ContactNewActivity.this, R.color.md_blue_400));
                    holderModel.icon.set(ContextCompat.getDrawable(ContactNewActivity.this, R.drawable.stroke_gray_corners));
                }
                holderModel.itemClickListener = view -> onIgnoreClick(model, view);
                holderModel.itemLongClickListener = view -> onItemLongClick(model, view);
                holderModel.buttonClickListener = view -> onAcceptClick(model, view);
                getBinding().setModel(holderModel);
            }
        }

        // Long press offers deleting the request
        boolean onItemLongClick(UserAddReqquestModel model, View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ContactNewActivity.this);
            builder.setItems(new String[]{
                    "删除"}, (dialog, which) -> onDeleteConfirm(model, dialog, which));
            builder.show();
            // Returns true, so the long press is consumed and no click follows on release.
            return true;
        }

        void onIgnoreClick(UserAddReqquestModel model, View view) {
            ContactNewActivity.this.getViewModel().openUserDetail(model);
        }

        //通过
        void onAcceptClick(UserAddReqquestModel model, View view) {
            // Tapping the button on an accepted row does nothing.
            if (model.Status != 2) {
                ContactNewActivity.this.getViewModel().acceptRequest(model);
            }
        }
    }
}
