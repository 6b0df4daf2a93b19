/*
 * Footer of the GoldActivity list that shows up to two upcoming items and the first finished item.
 * All of them are read from the view model's goldModel each time the footer is bound. onCreateView
 * inflates the data-bound layout and keeps the binding, and onBindView fills that binding, so
 * onCreateView must run first. Each section hides itself when its list is null or empty, and
 * nothing changes while goldModel is null. The finished preview and the more link get listeners
 * that route back through the activity's view model.
 */
package com.mivatia.league.view.gold;

import android.databinding.DataBindingUtil;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.draroro.util.DateUtils;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.LayoutFooterGoldBinding;
import com.mivatia.league.model.GoldItemModel;

class GoldFooterView implements RecyclerArrayAdapter.ItemView {
    /**
     * Set in onCreateView; it is null until then.
     */
    LayoutFooterGoldBinding footer;
    final GoldActivity activity;

    GoldFooterView(GoldActivity activity) {
        this.activity = activity;
    }

    @Override public View onCreateView(ViewGroup parent) {
        // The binding is kept so onBindView can fill its views on each bind.
        footer = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_footer_gold, null, false);
        return footer.getRoot();
    }

    @Override public void onBindView(View headerView) {
        // While goldModel is null, the footer keeps whatever state it had when inflated or last
        // bound.
        if (activity.getViewModel().goldModel != null) {
            // upcomingCount is the number of upcoming items, or 0 when the list is null.
            int upcomingCount = activity.getViewModel().goldModel.goingtostartproduct == null ? 0
                    : activity.getViewModel().goldModel.goingtostartproduct.size();
            // For example, three upcoming items show the first two, and one upcoming item shows
            // only the first slot.
            if (activity.getViewModel().goldModel.goingtostartproduct == null || upcomingCount <= 0) {
                footer.readyView.setVisibility(View.GONE);
            } else {
                footer.readyView.setVisibility(View.VISIBLE);
                footer.readyItemView1.setVisibility(View.VISIBLE);
                GoldItemModel item0 = activity.getViewModel().goldModel.goingtostartproduct.get(0);
                int imgWidth = activity.dpToPx(110f);
                Glide.with(activity)
                        .load(App.getInstance().resolvePicUrl(item0.ProductPic))
                        .placeholder(R.drawable.ic_default_gold_done)
                        .override(imgWidth, imgWidth)
                        .into(footer.image1);
                String price = "奖金：<font color=#ff6e40>" + item0.WinningGold + "金币</font>";
                footer.price1.setText(Html.fromHtml(price));
                // StartTime is formatted with DateUtils' default format, and 开始 is appended.
                footer.startTime1.setText(DateUtils.formatDate(item0.StartTime, DateUtils.DEFAULT_FORMAT) + "开始");

                // The second slot is set to GONE explicitly, so a list that shrinks from two items
                // to one does not leave stale content visible.
                if (upcomingCount > 1) {
                    footer.readyItemView2.setVisibility(View.VISIBLE);
                    GoldItemModel item1 = activity.getViewModel().goldModel.goingtostartproduct.get(1);
                    Glide.with(activity)
                            .load(App.getInstance().resolvePicUrl(item1.ProductPic))
                            .placeholder(R.drawable.ic_default_gold_done)
                            .override(imgWidth, imgWidth)
                            .into(footer.image2);
                    String price1 = "奖金：<font color=#ff6e40>" + item1.WinningGold + "金币</font>";
                    footer.price2.setText(Html.fromHtml(price1));
                    footer.startTime2.setText(DateUtils.formatDate(item1.StartTime, DateUtils.DEFAULT_FORMAT) + "开始");
                } else {
                    footer.readyItemView2.setVisibility(View.GONE);
                }
            }
            // Only the first finished item is previewed; the more link opens the full finished
            // list.
            if (activity.getViewModel().goldModel.finishproduct == null || activity.getViewModel().goldModel.finishproduct.size() <= 0) {
                footer.doneView.setVisibility(View.GONE);
            } else {
                footer.doneView.setVisibility(View.VISIBLE);
                GoldItemModel model = activity.getViewModel().goldModel.finishproduct.get(0);
                int imgWidth = activity.dpToPx(110f);
                Glide.with(activity)
                        .load(App.getInstance().resolvePicUrl(model.ProductPic))
                        .placeholder(R.drawable.ic_default_gold_done)
                        .override(imgWidth, imgWidth)
                        .into(footer.image);

                footer.title.setText(String.valueOf(model.ReturnDate));
                String price = "奖金：<font color=#ff6e40>" + model.WinningGold + "金币</font>";
                footer.price.setText(Html.fromHtml(price));
                footer.startTime.setText("结束时间：" + model.LotteryTime);
                footer.joinNum.setText(String.format("参与人数：%d人", model.UserNum));
                footer.luckyPeople.setText(String.format("中奖人：%s", model.WinnersUserName));

                // Listeners are attached only when a finished item exists. The footer itself is
                // passed so each listener reaches the activity through it.
                footer.doneViewItem.setOnClickListener(new FooterItemClickListener(this, model));
                footer.more.setOnClickListener(new FooterMoreClickListener(this));
            }
        }
    }
}
