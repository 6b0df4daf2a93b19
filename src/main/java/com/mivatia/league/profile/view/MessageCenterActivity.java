/*
 * Paged, pull-to-refresh list of MessagecenterModel items, with three radio buttons that set
 * MessageCenterViewModel.type and reload: systemRB sets 2, commentRB 1 and friendRB 0. The first
 * load uses type 1 and shows the refresh spinner itself. Each row binds a new
 * MessageCenterHolderModel whose listeners capture that row's model. Row taps route by
 * MessageType: 1 opens the message's circle, 2 opens official messages, and any other type opens
 * LinkUrl if it is non-empty. Avatar taps open a user page only for type 2.
 */
package com.mivatia.league.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.draroro.uirecyclerView.BaseViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.R;
import com.mivatia.league.databinding.AdaterMessageCenterBinding;
import com.mivatia.league.model.MessagecenterModel;
import com.mivatia.league.profile.viewmodel.MessageCenterHolderModel;
import com.mivatia.league.profile.viewmodel.MessageCenterViewModel;

public class MessageCenterActivity extends BaseListActivity<MessageCenterViewModel> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new MessageCenterViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adater_message_center, parent, false));
    }

    @Override
    public void initContent() {
        setViewModel(new MessageCenterViewModel(this));
        // The content view is set before initToolbar and the list setup, since the overridden
        // initToolbar looks up the back button and radio buttons in it.
        setContentView(R.layout.activity_message_center);
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        initLoadMore();
        ((MessageCenterViewModel) getViewModel()).type = 1;
        // The spinner is turned on by hand because refresh() is called directly rather than by a
        // swipe.
        refreshLayout.setRefreshing(true);
        refresh();
    }

    class MessageCenterViewHolder extends BindingViewHolder<AdaterMessageCenterBinding> {

        public MessageCenterViewHolder(AdaterMessageCenterBinding viewDataBinding) {
            super(viewDataBinding);
        }

        /**
         * A message of any other type with an empty LinkUrl does nothing on tap.
         */
        void onItemClick(MessagecenterModel item, View view) {
            if (item.MessageType == 1) {   //跳转萌圈
                MessageCenterActivity.this.getViewModel().openCircle(item.Circles);
            } else if (item.MessageType == 2) {    //跳转官方消息
                MessageCenterActivity.this.getViewModel().openOfficialMessages();
            } else  if(!TextUtils.isEmpty(item.LinkUrl)){    //跳转h5页
                MessageCenterActivity.this.getViewModel().openLink(item.LinkUrl);
            }
        }
        /**
         * Taps on avatars of other message types are ignored.
         */
        void onAvatarClick(MessagecenterModel item, View view){
            if (item.MessageType == 2) {   //用户头像
                MessageCenterActivity.this.getViewModel().openUserPage(item.UserId);
            }
        }

        @Override
        public void bind(Object object) {
            // A new holder model is built on each bind, so a recycled row never keeps listeners
            // for its previous message.
            if (object instanceof MessagecenterModel) {
                final MessagecenterModel model = (MessagecenterModel) object;
                MessageCenterHolderModel item = new MessageCenterHolderModel(MessageCenterActivity.this, model);
                item.avatarClickListener = view -> onAvatarClick(model, view);
                item.itemClickListener = view -> onItemClick(model, view);
                ((AdaterMessageCenterBinding) getBinding()).setViewModel(item);
            }
        }
    }

    void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The checked-change listener fires for both the button being checked and the one being
     * unchecked; acting only when isChecked is true gives one reload per tab switch. The same
     * holds for the two handlers below.
     */
    void onSystemChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ((MessageCenterViewModel) getViewModel()).type = 2;
            getViewModel().reload();
        }
    }

    void onCommentChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ((MessageCenterViewModel) getViewModel()).type = 1;
            getViewModel().reload();
        }
    }

    void onFriendChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ((MessageCenterViewModel) getViewModel()).type = 0;
            getViewModel().reload();
        }
    }

    /**
     * Replaces the base toolbar setup: the left toolbar view acts as back and the three radio
     * buttons switch the message type.
     */
    @Override
    protected void initToolbar() {
        findView(R.id.toolbarLeft).setOnClickListener(this::onBackClick);
        ((RadioButton) findView(R.id.systemRB)).setOnCheckedChangeListener(this::onSystemChecked);
        ((RadioButton) findView(R.id.commentRB)).setOnCheckedChangeListener(this::onCommentChecked);
        ((RadioButton) findView(R.id.friendRB)).setOnCheckedChangeListener(this::onFriendChecked);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MessageCenterActivity.class);
        activity.startActivity(intent);
    }
}
