package com.mivatia.league.circle.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.uirecyclerView.UIAdapter;
import com.draroro.uirecyclerView.UIViewHolder;
import com.draroro.view.base.BaseRecyclerActivity;
import com.mivatia.league.R;
import com.mivatia.league.circle.viewmodel.CircleRecyclerViewModel;
import com.mivatia.league.circle.viewmodel.CirclesFavModel;
import com.mivatia.league.databinding.AdapterCircleBinding;
import com.mivatia.league.model.CircleModel;

import java.util.ArrayList;

/**
 * Lists the user's favourite circles using the shared circle row, with each row's extra view
 * hidden.
 */
public class CirclesFavActivity extends BaseRecyclerActivity<CirclesFavModel> {
    @Override
    public void init() {
        setViewModel(new CirclesFavModel(this));

        setContentView(R.layout.activity_circlesfavlst);

        initToolbar();
        initRecyclerView();

        initRefresh();
        initLoadMore();
        // Shows the refresh indicator before the first load starts.
        recyclerView.setRefreshing(true);
        refresh();
    }

    @Override
    public UIViewHolder createHolder(ViewGroup parent, int viewType) {
        return new FavHolder(this, getViewModel(), DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_circle, parent, false), viewType);
    }

    class FavHolder extends CircleList.CircleRecyclerAdapter {
        public FavHolder(Context context, CircleRecyclerViewModel viewModel, AdapterCircleBinding binding, int viewType) {
            super(context, viewModel, binding, viewType);
        }

        @Override
        public void bind(Object object) {
            // extraView is hidden after super.bind, so the parent bind cannot make it visible
            // again on a recycled row.
            super.bind(object);
            ((AdapterCircleBinding) getBinding()).extraView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // Replaces the adapter set up by super.initRecyclerView() with one that chooses the row
        // type from the circle's images.
        adapter = new UIAdapter(this) {
            @Override
            public UIViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return CirclesFavActivity.this.createHolder(parent, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                // Circles with images get type 1 and circles without get 0. Any other item keeps
                // the base adapter's type.
                Object object = getItem(position);
                int type = 0;
                if (object instanceof CircleModel) {
                    CircleModel model = (CircleModel) object;
                    ArrayList<CircleModel.CirclesImgModel> imgs = model.getCirclesImgList();
                    if (imgs != null && imgs.size() != 0) {
                        type = 1;
                    }
                } else {
                    type = super.getItemViewType(position);
                }
                return type;
            }
        };
        recyclerView.setIAdapter(adapter);
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, CirclesFavActivity.class);
        context.startActivity(starter);
    }
}
