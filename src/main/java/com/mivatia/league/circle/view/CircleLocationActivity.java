package com.mivatia.league.circle.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.draroro.uirecyclerView.UIViewHolder;
import com.draroro.view.base.BaseRecyclerActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.R;
import com.mivatia.league.circle.viewmodel.CircleLocationHolderModel;
import com.mivatia.league.circle.viewmodel.CircleLocationViewModel;
import com.mivatia.league.databinding.AdapterCircleLocationBinding;
import com.mivatia.league.databinding.LayoutHeaderCircleLocationBinding;

/**
 * Lists nearby places to pick from. The place chosen earlier is passed in and marked in the list.
 */
public class CircleLocationActivity extends BaseRecyclerActivity<CircleLocationViewModel> {
    @Override
    public void init() {
        setContentView(R.layout.activity_circle_location);
        setViewModel(new CircleLocationViewModel(this));

        // May be null, meaning no place is chosen yet. initHeader and the rows both read this
        // value.
        getViewModel().selectedPoi = getIntent().getParcelableExtra("obj");

        // setup view
        initToolbar();
        initRecyclerView();
        // initHeader reads recyclerView for its header container, so it must follow
        // initRecyclerView.
        initHeader();

        getViewModel().requestLocationPermission();
    }

    private void initHeader() {
        // The header container is passed only to size the layout params (attach is false);
        // addHeader does the attaching.
        LayoutHeaderCircleLocationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_header_circle_location, recyclerView.getHeaderContainer(), false);
        // The header icon is set only when no place is chosen and is cleared otherwise, so it
        // never shows together with a selected row.
        if (getViewModel().selectedPoi == null) {
            getViewModel().layoutModel.selectIcon.set(ContextCompat.getDrawable(this, R.drawable.ic_right));
        } else {
            getViewModel().layoutModel.selectIcon.set((Drawable) null);
        }
        binding.setModel(getViewModel().layoutModel);
        addHeader(binding.getRoot());
    }

    class LocationHolder extends BindingViewHolder<AdapterCircleLocationBinding> {

        public LocationHolder(AdapterCircleLocationBinding itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object object) {
            if (object instanceof PoiInfo) {
                PoiInfo model = (PoiInfo) object;
                CircleLocationHolderModel holderModel = new CircleLocationHolderModel(CircleLocationActivity.this);
                holderModel.name.set(model.name);
                holderModel.address.set(model.address);
                // Rows are matched to the chosen place by name alone, so every row with that name
                // shows as selected.
                if (CircleLocationActivity.this.getViewModel().selectedPoi == null
                        || !model.name.equals(CircleLocationActivity.this.getViewModel().selectedPoi.name)) {
                    holderModel.selected.set(false);
                } else {
                    holderModel.selected.set(true);
                }
                holderModel.itemClickListener = v -> onLocationClicked(model, v);
                getBinding().setModel(holderModel);
            }
        }

        void onLocationClicked(PoiInfo model, View view) {
            CircleLocationActivity.this.getViewModel().finishWithPoi(model);
        }
    }

    @Override
    public UIViewHolder createHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_circle_location, parent, false));
    }

    /**
     * Started for a result with request code 272; the caller's onActivityResult must check for
     * that code.
     */
    public static void start(Activity context, PoiInfo model) {
        Intent starter = new Intent(context, CircleLocationActivity.class);
        starter.putExtra("obj", model);
        context.startActivityForResult(starter, 272);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 257 is passed on to this screen's caller, and
        // the screen then closes. Every other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 257) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
