package com.mivatia.league.circle.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;

import com.draroro.uirecyclerView.UIViewHolder;
import com.draroro.util.DateUtils;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseRecyclerActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.circle.viewmodel.CircleDetailHolderModel;
import com.mivatia.league.circle.viewmodel.CircleDetailViewModel;
import com.mivatia.league.databinding.ActivityCircleDetailBinding;
import com.mivatia.league.databinding.AdapterCircleCommentBinding;
import com.mivatia.league.databinding.CircleDetailImagesBinding;
import com.mivatia.league.databinding.LayoutHeaderCirclrDetailBinding;
import com.mivatia.league.home.view.UIGalleryActivity;
import com.mivatia.league.model.CircleCommentModel;
import com.mivatia.league.model.CircleModel;

import java.util.ArrayList;

/**
 * Shows one circle and its comments. The circle body is a list header and each comment is a list
 * row.
 */
public class CircleDetailActivity extends BaseRecyclerActivity<CircleDetailViewModel> {
    ActivityCircleDetailBinding detailBinding;
    LayoutHeaderCirclrDetailBinding headerBinding;

    @Override
    public void init() {
        detailBinding = DataBindingUtil.setContentView(this, R.layout.activity_circle_detail);
        setViewModel(new CircleDetailViewModel(this));
        detailBinding.setModel(getViewModel().layoutModel);

        // Without an "obj" extra nothing is set up: no toolbar, list, header or first load, so the
        // screen stays blank.
        CircleModel model = (CircleModel) getIntent().getSerializableExtra("obj");
        if (model != null) {
            getViewModel().circle = model;

            initToolbar();
            initRecyclerView();
            initRefresh();
            initLoadMore();
            initHeader();
            refresh();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_circle_detail_other only when the circle's UserId equals the logged-in
        // user's. Every other case, including no circle, gets menu_circle_detail.
        if (getViewModel().circle != null && getViewModel().circle.UserId == App.getInstance().getUser().UserId) {
            getMenuInflater().inflate(R.menu.menu_circle_detail_other, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_circle_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_collect) {
            getViewModel().loadLocation();
            return true;
        } else if (id == R.id.action_report) {
            getViewModel().loadUserList();
            return true;
        } else if (id == R.id.action_delete) {
            getViewModel().loadFavorite();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public UIViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_circle_comment, parent, false));
    }

    private void initHeader() {
        // Inflated with no parent; addHeader below attaches it to the list.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_header_circlr_detail, null, false);
        headerBinding.setModel(getViewModel().layoutModel);

        ArrayList<CircleModel.CirclesImgModel> list = getViewModel().circle.getCirclesImgList();
        if (list != null && list.size() > 0) {
            // The listener must be set before inflate() so bindGallery runs on the inflated view.
            // The stub is inflated only when the circle has at least one image.
            headerBinding.imageStub.setOnInflateListener((stub, inflated) -> bindGallery(list, stub, inflated));
            // Any exception from inflating the stub is only printed. The header is still added,
            // just without the image grid.
            try {
                headerBinding.imageStub.getViewStub().inflate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        addHeader(headerBinding.getRoot());
    }

    class CommentHolder extends BindingViewHolder<AdapterCircleCommentBinding> {
        public CommentHolder(AdapterCircleCommentBinding itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object object) {
            if (object instanceof CircleCommentModel) {
                CircleCommentModel model = (CircleCommentModel) object;
                // Each bind gets a new holder model, so no state carries over from a recycled row.
                CircleDetailHolderModel holderModel = new CircleDetailHolderModel(CircleDetailActivity.this);

                holderModel.title.set(model.UserIcon);
                holderModel.content.set(model.NickName);
                // "MM-dd HH:mm" yields text like "03-07 14:05", without the year.
                holderModel.author.set(DateUtils.format(model.CreateTime, "MM-dd HH:mm"));

                String comment = model.CommentContent;
                // For a reply, the "回复" prefix and the replied user's name are added, and
                // Html.fromHtml(...).toString() drops the anchor tags. The shown text is then
                // plain, like "回复Name:text", and markup inside the comment itself is interpreted
                // too. With no reply name the raw comment is shown.
                if (!TextUtils.isEmpty(model.ReplayNickName)) {
                    comment = "回复<a href=\"\">" + model.ReplayNickName + "</a>:" + comment;
                    holderModel.time.set(Html.fromHtml(comment).toString());
                } else {
                    holderModel.time.set(comment);
                }

                // liked is true only for the current user's own comments. It is false while no
                // current user is loaded.
                if (CircleDetailActivity.this.getViewModel().currentUser != null
                        && model.UserId == CircleDetailActivity.this.getViewModel().currentUser.UserId) {
                    holderModel.liked.set(true);
                } else {
                    holderModel.liked.set(false);
                }

                // Each lambda captures the comment bound to this row at bind time.
                holderModel.commentListener = v -> onLikeClicked(model, v);
                holderModel.likeListener = v -> onDeleteClicked(model, v);
                holderModel.shareListener = v -> onReplyClicked(model, v);

                getBinding().setModel(holderModel);
            }
        }

        void onLikeClicked(CircleCommentModel model, View view) {
            CircleDetailActivity.this.getViewModel().openCommentUser(model);
        }

        void onDeleteClicked(CircleCommentModel model, View view) {
            CircleDetailActivity.this.getViewModel().showDeleteCommentDialog(model);
        }

        void onReplyClicked(CircleCommentModel model, View view) {
            CircleDetailActivity.this.showReplyDialog(model);
        }
    }

    /**
     * Builds the reply bar in code. The input takes the remaining width (weight 1), then a 12dp
     * gap, then a 35dp-high button.
     */
    private void showReplyDialog(CircleCommentModel model) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dp2px(12.0F);
        container.setPadding(padding, padding, padding, padding);

        EditText input = new EditText(this);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Capping the input at 80dp keeps long replies scrolling inside the field instead of
        // growing the sheet.
        input.setMaxHeight(ViewUtils.dp2px(80.0F));
        input.setPadding(0, padding, 0, padding);

        Space space = new Space(this);

        Button button = new Button(this);
        button.setBackgroundResource(R.drawable.solid_yellow_corners);
        button.setPadding(padding, 0, padding, 0);
        button.setText("回复");
        button.setTextColor(ContextCompat.getColor(CircleDetailActivity.this, R.color.white));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setOnClickListener(v -> sendReply(input, dialog, model, v));

        container.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        container.addView(space, new LinearLayout.LayoutParams(ViewUtils.dp2px(12.0F), LinearLayout.LayoutParams.WRAP_CONTENT));
        container.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtils.dp2px(35.0F)));

        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * Empty input is ignored and the sheet stays open. Otherwise the sheet is dismissed before the
     * reply is handed to the view model.
     */
    void sendReply(EditText input, BottomSheetDialog dialog, CircleCommentModel model, View view) {
        String text = ViewUtils.getText(input);
        if (!TextUtils.isEmpty(text)) {
            dialog.dismiss();
            getViewModel().sendReply(text, model);
        }
    }

    void openGallery(ArrayList list, View view, int position) {
        UIGalleryActivity.startGallery(this, position, list, true);
    }

    /**
     * Maps each image record to a URL through App.getImageUrl. The same list goes to the gallery,
     * so a clicked position opens the same image.
     */
    void bindGallery(ArrayList list, ViewStub stub, View inflated) {
        CircleDetailImagesBinding binding = DataBindingUtil.bind(inflated);
        ArrayList<String> images = new ArrayList<>();
        for (CircleModel.CirclesImgModel model : (ArrayList<CircleModel.CirclesImgModel>) list) {
            images.add(App.getInstance().getImageUrl(model.Img));
        }
        binding.imageGrid.setList(images);
        binding.imageGrid.setOnItemClickListener((view, position) -> openGallery(images, view, position));
    }

    public static void start(Activity context, CircleModel circle) {
        Intent starter = new Intent(context, CircleDetailActivity.class);
        starter.putExtra("obj", circle);
        context.startActivity(starter);
    }
}
