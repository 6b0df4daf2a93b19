/*
 * Lists the participation records of one item. The item id comes from the intent, the base list
 * activity drives the paging, and each row shows a user's avatar, join count, area, nickname and
 * time. onCreate sets the layout and the view model before the recycler setup calls, and it ends
 * by starting the first refresh.
 */
package com.mivatia.league.view.scare;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BaseViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.ScareDetailItemBinding;
import com.mivatia.league.model.ScareDetailListModel;
import com.mivatia.league.viewmodel.ScareRecordViewModel;

public class ScareDetailListActivity extends BaseListActivity<ScareRecordViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scare_detail_list);
        setViewModel(new ScareRecordViewModel(this));
        // The id arrives as a long under obj, and a missing extra gives 0.
        getViewModel().id = getIntent().getLongExtra("obj", 0);

        initToolbar();
        setupRecyclerView();
        addItemDecoration();
        setupFooter();

        // The spinner is shown before onRefresh, so the first load looks like a pull-to-refresh.
        recyclerView.setRefreshing(true);
        onRefresh();
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ScareDetailHolder(parent);
    }

    class ScareDetailHolder extends BaseViewHolder<ScareDetailItemBinding> {

        public ScareDetailHolder(View itemView) {
            super((ViewGroup) itemView, R.layout.adapter_scare_detail);
            setBinding(DataBindingUtil.bind(this.itemView));
        }

        @Override
        public void bindData(Object dataObject) {
            // Items of any other type leave the row unchanged.
            if (dataObject instanceof ScareDetailListModel) {
                ScareDetailListModel model = (ScareDetailListModel) dataObject;

                // Glide is asked for a square of 50 dp converted to pixels, not for the full-size
                // image.
                int imageSize = KeyboardUtil.dpToPx(50.0F);
                Glide.with(ScareDetailListActivity.this).load(App.getInstance().resolvePicUrl(model.UserIcon))
                        .dontAnimate().placeholder(R.drawable.ic_default_user).override(imageSize, imageSize).into(getBinding().image);

                getBinding().joinNum.setText(String.format("参与了%d人次", model.BuyNumber));
                getBinding().area.setText(model.AreaName);
                getBinding().content.setText(model.NickName);
                getBinding().time.setText(model.CreateTime);
            }
        }
    }
}
