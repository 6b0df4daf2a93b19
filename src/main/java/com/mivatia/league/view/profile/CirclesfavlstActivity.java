package com.mivatia.league.view.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.draroro.view.base.BaseBindingViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterCircleBinding;
import com.mivatia.league.binding.ImageBodyViewStubBinding;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.util.TimeUtils;
import com.mivatia.league.viewmodel.CircleListViewModel;

import java.util.ArrayList;

/**
 * The circles the user collected (circlesfavlst), paged. A row opens the circle's detail, its
 * images open the gallery.
 */
public class CirclesfavlstActivity extends BaseListActivity<CircleListViewModel> {

    public static void launch(BaseActivity context) {
        context.startActivity(new Intent(context, CirclesfavlstActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlesfavlst);
        setViewModel(new CircleListViewModel(this));
        initToolbar();
        setTitle(R.string.circle_favorite_title);
        setupRecyclerView();
        enableRefresh();
        setupFooter();
        // The view model listens for changed circles from onResume, which BaseListActivity does
        // not forward; it starts listening here, once.
        getViewModel().onResume();
        recyclerView.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        adapter = new FavCirclesAdapter(this, this);
        recyclerView.setAdapter(adapter);
        getViewModel().adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new CirclesViewHolder(parent, viewType);
    }

    /**
     * A collected circle. Rows of view type 1 have images, so their image stub is inflated at once;
     * imageGrid stays null on the others. The praise / comment / forward bar is hidden here.
     */
    class CirclesViewHolder extends BaseBindingViewHolder<AdapterCircleBinding> {
        final CirclesfavlstActivity activity = CirclesfavlstActivity.this;
        ImageBodyViewStubBinding imageGrid;

        CirclesViewHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.adapter_circle);
            if (viewType == 1) {
                getBinding().viewStubImage.setOnInflateListener(new ViewStubInflateListener(this, activity));
                getBinding().viewStubImage.getViewStub().inflate();
            }
        }

        @Override
        public void setData(Object data) {
            CircleModel model = (CircleModel) data;
            int size = KeyboardUtil.dp2px(50.0F);
            Glide.with(activity)
                    .load(App.getInstance().resolvePicUrl(model.UserIcon))
                    .dontAnimate()
                    .placeholder(R.drawable.ic_default_user)
                    .override(size, size)
                    .into(getBinding().headerImage);
            getBinding().name.setText(model.NickName);
            getBinding().time.setText(TimeUtils.formatRelativeTime(model.CreateTime));
            getBinding().content.setText(model.CirclesTitle);
            getBinding().operateView.setVisibility(View.GONE);
            if (imageGrid != null) {
                ArrayList<String> images = new ArrayList<>();
                for (CircleModel.CirclesImgModel image : model.getCirclesImgList()) {
                    images.add(App.getInstance().resolveThumbUrl(image.Img));
                }
                imageGrid.multiImageView.setList(images);
                imageGrid.multiImageView.setOnItemClickListener(new ImageClickListener(this, images));
            }
            getBinding().clickView.setOnClickListener(new CircleClickListener(this, model));
        }
    }
}
