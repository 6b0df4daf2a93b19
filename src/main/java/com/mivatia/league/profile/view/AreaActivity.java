/*
 * Lists the AreaDBModel items passed in by intent and sends a tapped item to
 * AreaViewModel.onAreaSelected. Both start helpers use the same three extras: the list under
 * "extra", the current selection under "obj" and a mode under "other", which is 1 for single and 3
 * for multi select. initContent copies those extras into the view model and only then calls
 * loadData. Each row gets a fresh AreaHolderModel whose click listener captures that row's item.
 */
package com.mivatia.league.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draroro.uirecyclerView.BaseViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.R;
import com.mivatia.league.databinding.AdapterAreaBinding;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.profile.viewmodel.AreaHolderModel;
import com.mivatia.league.profile.viewmodel.AreaViewModel;

import java.util.ArrayList;

public class AreaActivity extends BaseListActivity<AreaViewModel> {
    /**
     * Single-select mode is stored as 1 under "other"; selectedId travels as a Parcelable under
     * "obj".
     */
    public static void startSingleSelect(Activity activity, ArrayList<AreaDBModel> data, AreaDBModel selectedId) {
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("obj", selectedId);
        intent.putParcelableArrayListExtra("extra", data);
        intent.putExtra("other", 1);
        activity.startActivity(intent);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new AreaViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_area, parent, false));
    }

    @Override
    public void initContent() {
        setContentView(R.layout.activity_area);
        setViewModel(new AreaViewModel(this));
        initToolbar();
        // The view model and list must exist before the extras are copied into it, and the copy
        // happens before loadData so that call runs with them set; a missing "other" becomes 0.
        initRecyclerView();
        ((AreaViewModel) getViewModel()).areas = getIntent().getParcelableArrayListExtra("extra");
        ((AreaViewModel) getViewModel()).selectedArea = getIntent().getParcelableExtra("obj");
        ((AreaViewModel) getViewModel()).selectType = getIntent().getIntExtra("other", 0);
        getViewModel().loadData();
    }

    /**
     * Inner class so row clicks can reach the activity's view model.
     */
    class AreaViewHolder extends BindingViewHolder<AdapterAreaBinding> {
        public AreaViewHolder(AdapterAreaBinding viewDataBinding) {
            super(viewDataBinding);
        }

        void onItemClick(AreaDBModel item, View view) {
            AreaActivity.this.getViewModel().onAreaSelected(item);
        }

        @Override
        public void bind(Object object) {
            // Objects of any other type leave the binding as it was, including a view model from a
            // recycled row.
            if (object instanceof AreaDBModel) {
                final AreaDBModel item = (AreaDBModel) object;
                ((AdapterAreaBinding) getBinding()).setViewModel(new AreaHolderModel(AreaActivity.this, item, view -> onItemClick(item, view)));
            }
        }
    }

    /**
     * Same extras as startSingleSelect, but with mode 3 under "other".
     */
    public static void startMultiSelect(Activity activity, ArrayList<AreaDBModel> data, AreaDBModel selectedId) {
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("obj", selectedId);
        intent.putParcelableArrayListExtra("extra", data);
        intent.putExtra("other", 3);
        activity.startActivity(intent);
    }
}
