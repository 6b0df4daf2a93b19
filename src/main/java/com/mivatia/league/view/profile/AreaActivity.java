package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterAreaBinding;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.viewmodel.AreaSelectViewModel;

import java.util.ArrayList;

/**
 * Picks an area one level per screen: the provinces, then the children of the chosen area. The
 * mode says which screen receives the finished choice: 1 UserDataActivity, 2 ScareAddressActivity,
 * 3 UserInfoActivity (see AreaSelectViewModel). The list goes under "extra", the parent area under
 * "obj" and the mode under "other".
 */
public class AreaActivity extends BaseListActivity<AreaSelectViewModel> {

    public static void startForUserData(Activity activity, ArrayList<AreaDBModel> data, AreaDBModel parent) {
        start(activity, data, parent, 1);
    }

    public static void startForAddress(Activity activity, ArrayList<AreaDBModel> data, AreaDBModel parent) {
        start(activity, data, parent, 2);
    }

    public static void startForUserInfo(Activity activity, ArrayList<AreaDBModel> data, AreaDBModel parent) {
        start(activity, data, parent, 3);
    }

    static void start(Activity activity, ArrayList<AreaDBModel> data, AreaDBModel parent, int mode) {
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("obj", parent);
        intent.putParcelableArrayListExtra("extra", data);
        intent.putExtra("other", mode);
        activity.startActivity(intent);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new AreaViewHolder(this, parent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        setViewModel(new AreaSelectViewModel(this));
        initToolbar();
        // The extras must be in place before loadData.
        getViewModel().selectedAreas = getIntent().getParcelableArrayListExtra("extra");
        getViewModel().parentArea = getIntent().getParcelableExtra("obj");
        getViewModel().pickType = getIntent().getIntExtra("other", 0);
        setTitle(getViewModel().parentArea == null ? "选择地区" : getViewModel().parentArea.name);
        setupRecyclerView();
        getViewModel().loadData();
    }

    static class AreaViewHolder extends BaseViewHolder<AreaDBModel> {
        final AreaActivity activity;

        AreaViewHolder(AreaActivity activity, ViewGroup parent) {
            super(parent, R.layout.adapter_area);
            this.activity = activity;
        }

        @Override
        public void setData(AreaDBModel item) {
            AdapterAreaBinding binding = DataBindingUtil.bind(itemView);
            binding.name.setText(item.name);
            itemView.setOnClickListener(new AreaClickListener(this, item));
        }
    }
}
