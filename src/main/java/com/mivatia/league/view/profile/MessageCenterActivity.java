/*
 * Shows the user's messages through BaseListActivity, with ContactViewModel as the source of
 * pages. Each row is a MessageCenterViewHolder that binds the title, the content and a relative
 * time, and passes clicks to listeners. onCreate sets up the view, the list and its footer in
 * order, then starts the first load itself.
 */
package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.mivatia.league.R;
import com.mivatia.league.model.MessagecenterModel;
import com.mivatia.league.util.TimeUtils;
import com.mivatia.league.viewmodel.ContactViewModel;

/**
 * My messages, ten a page. Loading the first page marks them read and sets the unread badge to
 * the count the server answers with it (see MessageCallback).
 */
public class MessageCenterActivity extends BaseListActivity<ContactViewModel> {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MessageCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new MessageCenterViewHolder(this, parent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the view model and list setup that follow, which work on the
        // views it creates.
        setContentView(R.layout.activity_message_center);
        setViewModel(new ContactViewModel(this));
        initToolbar();
        setupRecyclerView();
        enableRefresh();
        setupFooter();
        // Loads the first page directly and shows the spinner, since no pull gesture has started a
        // refresh yet.
        onRefresh();
        recyclerView.setRefreshing(true);
    }

    static class MessageCenterViewHolder extends BaseViewHolder<MessagecenterModel> {
        final MessageCenterActivity activity;

        MessageCenterViewHolder(MessageCenterActivity activity, ViewGroup parent) {
            super(parent, R.layout.adapter_message_center);
            // Kept on the holder so the click listeners, which receive the holder, can reach the
            // screen.
            this.activity = activity;
        }

        @Override
        public void setData(MessagecenterModel model) {
            ((TextView) itemView.findViewById(R.id.title)).setText(model.Title);
            ((TextView) itemView.findViewById(R.id.content)).setText(model.MsgContent);
            ((TextView) itemView.findViewById(R.id.time)).setText(TimeUtils.formatRelativeTime(model.CreateTime));
            // Listeners are created again on each bind, so a recycled row always acts on the model
            // it now shows.
            itemView.setOnClickListener(new MessageItemClickListener(this, model));
            // The avatar has its own listener, separate from the row click.
            itemView.findViewById(R.id.avatar).setOnClickListener(new MessageUserClickListener(this, model));
        }
    }
}
