/*
 * Shows one tab of circles as a refreshable list with two row types, text only and with images.
 * onCreate reads the tab type from the arguments. onCreateView then builds a CircleTabViewModel
 * for that type and hands it the adapter and recycler view. The first load starts in onCreateView
 * or in setUserVisibleHint, whichever first sees the page visible with its view ready. The adapter
 * gets rows from createViewHolder, and each holder binds a CircleModel's fields and click handlers
 * in setData.
 */
package com.mivatia.league.view.circle;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseBindingViewHolder;
import com.draroro.view.base.BaseListFragment;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterCircleBinding;
import com.mivatia.league.binding.ImageBodyViewStubBinding;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.util.TimeUtils;
import com.mivatia.league.viewmodel.CircleTabViewModel;

import java.util.ArrayList;

/**
 * One page of circles for the type passed to newInstance; the list loads only the first time the
 * page becomes visible after its view is built.
 */
public class CircleListFragment extends BaseListFragment<CircleTabViewModel> {
    /**
     * Reset to false whenever the view is rebuilt, so each new view model gets one first load.
     */
    private boolean hasLoaded = false;
    /**
     * Tab type read from the arguments in onCreate. It stays 0 when there are no arguments, and it
     * is passed to the view model.
     */
    private int type = 0;

    /**
     * The type travels in the arguments bundle under the key "type", which onCreate reads back.
     */
    public static CircleListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        CircleListFragment fragment = new CircleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupRecyclerView(View view) {
        super.setupRecyclerView(view);
        recyclerView.setRefreshingColorResources(R.color.colorAccent, R.color.color333, R.color.colorAccent, R.color.color333);
        // The view model gets the same adapter and recycler view, so it works on the list this
        // page shows.
        this.adapter = new CircleListAdapter(this, getActivity());
        recyclerView.setAdapter(this.adapter);
        getViewModel().adapter = this.adapter;
        getViewModel().recyclerView = this.recyclerView;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int type) {
        return new CircleListViewHolder(parent, type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so type is set before the view model is built from it.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before setupRecyclerView, which stores the adapter and recycler view on this
        // view model. A new view model is made each time the view is built.
        this.setViewModel(new CircleTabViewModel(this.getActivity(), type));

        View view = inflater.inflate(R.layout.fragment_circle_list, container, false);
        this.setupRecyclerView(view);
        this.setupItemClick();
        this.setupRefresh();
        this.setupFooter();
        // Called only after the adapter and recycler view have been handed to the view model
        // above.
        this.getViewModel().onCreate();

        // A page that is already visible when its view is built loads at once; hasLoaded stops
        // setUserVisibleHint from loading it again. The new view model has loaded nothing yet.
        this.hasLoaded = false;
        if (this.getUserVisibleHint()) {
            this.hasLoaded = true;
            recyclerView.setRefreshing(true);
            this.onRefresh();
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // load lazily the first time the page becomes visible
        if (isVisibleToUser && getActivity() != null && !this.hasLoaded && recyclerView != null) {
            // Hints can arrive before the fragment is attached or before its view exists. Those
            // calls skip the load here, and onCreateView loads instead if the page is visible by
            // then.
            this.hasLoaded = true;
            recyclerView.setRefreshing(true);
            this.onRefresh();
        }
    }

    /**
     * Row holder for one circle. It uses a second binding for the image stub only when the view
     * type is 1.
     */
    class CircleListViewHolder extends BaseBindingViewHolder<AdapterCircleBinding> {
        final CircleListFragment owner = CircleListFragment.this;
        /**
         * Binding of the inflated image stub, set by CircleListImageInflateListener. It stays null
         * for view type 0, which makes setData skip the image part.
         */
        public ImageBodyViewStubBinding binding;

        public CircleListViewHolder(View itemView, int viewType) {
            // itemView is the parent passed to createViewHolder, hence the cast.
            super((ViewGroup) itemView, R.layout.adapter_circle);
            this.setBinding(DataBindingUtil.bind(this.itemView));

            switch (viewType) {
                case 1:
                    // view type 1 holds images, so the image stub is inflated up front
                    this.getBinding().viewStubImage.setOnInflateListener(new CircleListImageInflateListener(this, CircleListFragment.this));
                    // inflate() runs the listener set on the line above, so binding is filled
                    // before the constructor returns. The listener must therefore be set first.
                    this.getBinding().viewStubImage.getViewStub().inflate();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void setData(Object data) {
            if (data instanceof CircleModel) {
                final CircleModel model = (CircleModel) data;
                // The avatar is loaded at a fixed 50dp square, with the default user icon shown
                // until it arrives.
                final int size = KeyboardUtil.dp2px(50.0F);
                Glide.with(CircleListFragment.this.getActivity())
                        .load(App.getInstance().resolvePicUrl(model.UserIcon))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_user)
                        .override(size, size)
                        .into(this.getBinding().headerImage);
                this.getBinding().name.setText(model.NickName);
                this.getBinding().content.setText(model.CirclesTitle);
                this.getBinding().comment.setText(String.valueOf(model.Comment));
                this.getBinding().clickLike.setText(String.valueOf(model.PraiseNum));
                // Only HasPraise equal to 1 shows the pressed like icon, and any other value shows
                // the normal one. Both branches set the icon, so a reused holder never keeps the
                // previous circle's state.
                if (model.HasPraise == 1) {
                    this.getBinding().clickLike.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(CircleListFragment.this.getActivity(), R.drawable.ic_click_like_pressed_large), null, null, null);
                } else {
                    this.getBinding().clickLike.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(CircleListFragment.this.getActivity(), R.drawable.ic_click_like_normal_large), null, null, null);
                }

                this.getBinding().time.setText(TimeUtils.formatRelativeTime(model.CreateTime));

                // Null for text-only holders, so images are bound only in type 1 rows. Visibility
                // is set in both branches on every bind.
                if (this.binding != null && this.binding.multiImageView != null) {
                    ArrayList<CircleModel.CirclesImgModel> imageList = model.getCirclesImgList();
                    if (imageList != null && imageList.size() > 0) {
                        this.binding.multiImageView.setVisibility(View.VISIBLE);
                        // Each image becomes a thumbnail URL. The same list goes to the grid and
                        // to its click listener, so a tapped index points at the matching URL.
                        ArrayList<String> imageUrls = new ArrayList<>();
                        for (CircleModel.CirclesImgModel m : imageList) {
                            imageUrls.add(App.getInstance().resolveThumbUrl(m.Img));
                        }
                        this.binding.multiImageView.setList(imageUrls);
                        this.binding.multiImageView.setOnItemClickListener(new ImageClickListener(this, imageUrls));
                    } else {
                        this.binding.multiImageView.setVisibility(View.GONE);
                    }
                }

                // The listeners are replaced on every bind, so each one refers to the model this
                // row shows now, not to a circle from an earlier use of the holder.
                this.getBinding().transmit.setOnClickListener(new RowForwardClickListener(this, model));
                this.getBinding().comment.setOnClickListener(new RowCommentClickListener(this, model));
                this.getBinding().clickLike.setOnClickListener(new RowPraiseClickListener(this, model));
                this.getBinding().clickView.setOnClickListener(new RowDetailClickListener(this, model));
                this.getBinding().headerImage.setOnClickListener(new UserProfileClickListener(this, model));
                this.getBinding().name.setOnClickListener(new UserNameClickListener(this, model));
            }
        }
    }
}
