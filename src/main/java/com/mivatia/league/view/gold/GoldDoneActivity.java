/*
 * Lists finished gold-grab items in a refreshable list backed by GoldItemViewModel, with
 * DoneViewHolder binding each row. onCreate sets up the view model, toolbar, list, refresh and
 * footer, then calls onRefresh itself and turns on the refresh indicator. The first load therefore
 * starts at once and shows its progress. Tapping a row hands its item to the view model to open
 * the detail.
 */
package com.mivatia.league.view.gold;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.GoldDoneItemBinding;
import com.mivatia.league.model.GoldItemModel;
import com.mivatia.league.viewmodel.GoldItemViewModel;

public class GoldDoneActivity extends BaseListActivity<GoldItemViewModel> {

    public static void launch(Activity from) {
        from.startActivity(new Intent(from, GoldDoneActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_done);
        setViewModel(new GoldItemViewModel(this));
        initToolbar();
        setupRecyclerView();
        enableRefresh();
        setupFooter();
        // This screen has no onResume refresh, so this call is its only automatic load. Further
        // loads come from pull-to-refresh or the footer.
        onRefresh();
        recyclerView.setRefreshing(true);
    }

    @Override public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new DoneViewHolder(parent);
    }

    class DoneViewHolder extends BindingViewHolder<GoldDoneItemBinding> {
        final GoldDoneActivity activity = GoldDoneActivity.this;

        public DoneViewHolder(View itemView) {
            super((ViewGroup) itemView, R.layout.adapter_gold_done);
            setBinding(DataBindingUtil.bind(this.itemView));
        }

        @Override public void setData(Object data) {
            // Data of any other type leaves the row unchanged.
            if (data instanceof GoldItemModel) {
                GoldItemModel model = (GoldItemModel) data;
                // The image is requested as the same 110dp square as the ongoing rows, but with
                // the finished-item placeholder.
                int imgWidth = dpToPx(110f);
                Glide.with(GoldDoneActivity.this)
                        .load(App.getInstance().resolvePicUrl(model.ProductPic))
                        .placeholder(R.drawable.ic_default_gold_done)
                        .override(imgWidth, imgWidth)
                        .into(this.getBinding().image);

                this.getBinding().title.setText(String.valueOf(model.ReturnDate));
                // For example, WinningGold 100 and UseTime 12 give 奖金：100金币(12分钟抢完), with only the
                // amount part in the accent color.
                String price = "奖金：<font color=#ff6e40>" + model.WinningGold + "金币</font>(" + model.UseTime + "分钟抢完)";
                this.getBinding().price.setText(Html.fromHtml(price));
                this.getBinding().startTime.setText("结束时间：" + model.LotteryTime);
                this.getBinding().joinNum.setText(String.format("参与人数：%d人", model.UserNum));
                this.getBinding().luckyPeople.setText(String.format("中奖人：%s", model.WinnersUserName));

                // Only the whole row is clickable; it opens the item's detail through the view
                // model.
                this.getBinding().root.setOnClickListener(new DoneItemClickListener(this, model));
            }
        }
    }
}
