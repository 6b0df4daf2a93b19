package com.mivatia.league.view.circle;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.draroro.util.KeyboardUtil;
import com.draroro.util.RxBus;
import com.draroro.view.base.BaseBindingViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterCircleCommentBinding;
import com.mivatia.league.binding.LayoutHeaderCirclrDetailBinding;
import com.mivatia.league.event.CircleResult;
import com.mivatia.league.model.CircleCommentModel;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.util.TimeUtils;
import com.mivatia.league.viewmodel.CircleDetailViewModel;

import java.util.ArrayList;

/**
 * One circle: the circle is the list header (author, text, images, and the comment, forward and
 * praise counts, each a button), its comments are the paged rows. The menu collects or reports it.
 */
public class CircleDetailActivity extends BaseListActivity<CircleDetailViewModel> {

    LayoutHeaderCirclrDetailBinding headerBinding;

    public static void start(Activity context, CircleModel circle) {
        Intent starter = new Intent(context, CircleDetailActivity.class);
        starter.putExtra("obj", circle);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        setViewModel(new CircleDetailViewModel(this));
        getViewModel().circle = (CircleModel) getIntent().getSerializableExtra("obj");
        initToolbar();
        setTitle(R.string.circle_detail_title);
        setupRecyclerView();
        enableRefresh();
        setupFooter();
        addHeader();
        showCircle(getViewModel().circle);
        // Praise and new comments post the changed circle: the header is redrawn and the
        // comments reloaded.
        getViewModel().subscription = RxBus.getDefault().toObservable(CircleResult.class)
                .subscribe(new CircleDetailSubscriber(this));
        recyclerView.setRefreshing(true);
        refreshData();
    }

    private void addHeader() {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_header_circlr_detail, null, false);
        ArrayList<CircleModel.CirclesImgModel> images = getViewModel().circle.getCirclesImgList();
        if (images != null && images.size() > 0) {
            headerBinding.viewStubImage.setOnInflateListener(new CircleImagesInflateListener(this, images));
            headerBinding.viewStubImage.getViewStub().inflate();
        }
        headerBinding.commentNum.setOnClickListener(new CircleDetailCommentClickListener(this));
        headerBinding.likeNum.setOnClickListener(new CircleDetailPraiseClickListener(this));
        headerBinding.transmitNum.setOnClickListener(new ForwardClickListener(this));
        addHeader(headerBinding.getRoot());
    }

    void showCircle(CircleModel circle) {
        int size = KeyboardUtil.dp2px(50.0F);
        Glide.with(this)
                .load(App.getInstance().resolvePicUrl(circle.UserIcon))
                .dontAnimate()
                .placeholder(R.drawable.ic_default_user)
                .override(size, size)
                .into(headerBinding.headerImage);
        headerBinding.name.setText(circle.NickName);
        headerBinding.time.setText(TimeUtils.formatRelativeTime(circle.CreateTime));
        headerBinding.content.setText(circle.CirclesTitle);
        headerBinding.commentNum.setText(getString(R.string.circle_comment_num, circle.Comment));
        headerBinding.transmitNum.setText(getString(R.string.circle_forward_num, circle.ForwardNum));
        headerBinding.likeNum.setText(getString(R.string.circle_praise_num, circle.PraiseNum));
        headerBinding.likeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,
                circle.HasPraise == 1 ? R.drawable.ic_click_like_pressed_large : R.drawable.ic_click_like_normal_large), null, null, null);
    }

    /**
     * Reloads the comments from page 1.
     */
    void refreshData() {
        getViewModel().onRefresh();
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_circle_detail, menu);
        return true;
    }

    /**
     * favoriteCircle adds the circle to the favourites, reportCircle reports it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_collect) {
            getViewModel().favoriteCircle();
            return true;
        } else if (id == R.id.action_report) {
            getViewModel().reportCircle();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One comment; its avatar and name open the commenter's page.
     */
    class CommentViewHolder extends BaseBindingViewHolder<AdapterCircleCommentBinding> {
        final CircleDetailActivity activity = CircleDetailActivity.this;

        CommentViewHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_circle_comment);
        }

        @Override
        public void setData(Object data) {
            CircleCommentModel comment = (CircleCommentModel) data;
            int size = KeyboardUtil.dp2px(40.0F);
            Glide.with(activity)
                    .load(App.getInstance().resolvePicUrl(comment.UserIcon))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_default_user)
                    .override(size, size)
                    .into(getBinding().headerImage);
            getBinding().name.setText(comment.NickName);
            getBinding().time.setText(TimeUtils.formatRelativeTime(comment.CreateTime));
            // A reply names the user it answers.
            getBinding().content.setText(TextUtils.isEmpty(comment.ReplayNickName) ? comment.CommentContent
                    : "回复" + comment.ReplayNickName + ":" + comment.CommentContent);
            CircleCommentClickListener listener = new CircleCommentClickListener(this, comment);
            getBinding().headerImage.setOnClickListener(listener);
            getBinding().name.setOnClickListener(listener);
        }
    }
}
