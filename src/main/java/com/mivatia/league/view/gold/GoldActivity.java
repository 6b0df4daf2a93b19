/*
 * Shows ongoing gold-grab items in a refreshable list, with a banner header and a footer listing
 * upcoming and finished items. onCreate sets the layout and creates GoldViewModel, then sets up
 * the toolbar, the recycler view and refresh before it adds GoldHeaderView and GoldFooterView.
 * Both of those read the view model's ads and goldModel when they are bound. Ads are requested
 * once at creation, while the list is refreshed on every onResume, so each return to the screen
 * reloads it. GoldIngViewHolder binds each row, and AdPagerAdapter supplies the banner pages.
 */
package com.mivatia.league.view.gold;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.GoldIngItemBinding;
import com.mivatia.league.model.AdModel;
import com.mivatia.league.model.GoldItemModel;
import com.mivatia.league.viewmodel.GoldViewModel;

import java.util.ArrayList;

public class GoldActivity extends BaseListActivity<GoldViewModel> {

    public static void launch(Activity from) {
        from.startActivity(new Intent(from, GoldActivity.class));
    }

    private void addHeader() {
        addHeader(new GoldHeaderView(this));
    }

    private void addFooter() {
        addFooter(new GoldFooterView(this));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold);
        // The header and footer read getViewModel() when they are bound, so the view model is set
        // before they are added.
        setViewModel(new GoldViewModel(this));
        initToolbar();
        setupRecyclerView();
        enableRefresh();
        addHeader();
        addFooter();

        // Only the ads are requested here. The item list is loaded by the refresh in onResume,
        // which runs after onCreate.
        getViewModel().loadAds();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_gold, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both menu actions are handed to the view model. Any other item id goes to the
        // superclass.
        if (id == R.id.action_gold) {
            getViewModel().openRules();
            return true;
        } else if (id == R.id.action_goldOrder) {
            getViewModel().openOrders();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override protected void onResume() {
        super.onResume();
        getViewModel().refresh();
    }

    /**
     * Binds one ongoing-item row. It keeps the outer activity so its click listeners can reach the
     * view model.
     */
    class GoldIngViewHolder extends BindingViewHolder<GoldIngItemBinding> {
        final GoldActivity activity = GoldActivity.this;

        public GoldIngViewHolder(View itemView) {
            // The parent from createViewHolder is passed as a ViewGroup together with
            // adapter_gold_ing, and the data binding is then attached to the resulting itemView.
            super((ViewGroup) itemView, R.layout.adapter_gold_ing);
            setBinding(DataBindingUtil.bind(this.itemView));
        }

        @Override public void setData(Object data) {
            // Data that is not a GoldItemModel leaves the row unchanged.
            if (data instanceof GoldItemModel) {
                GoldItemModel model = (GoldItemModel) data;
                // The image is requested as a 110dp square converted to pixels, with the ongoing
                // placeholder shown until it loads.
                int imgWidth = dpToPx(110f);
                Glide.with(GoldActivity.this)
                        .load(App.getInstance().resolvePicUrl(model.ProductPic))
                        .placeholder(R.drawable.ic_default_gold_ing)
                        .override(imgWidth, imgWidth)
                        .into(this.getBinding().image);

                this.getBinding().title.setText(String.valueOf(model.ReturnDate));
                String price = "奖金：<font color=#ff6e40>" + model.WinningGold + "金币</font>";
                this.getBinding().price.setText(Html.fromHtml(price));
                this.getBinding().startTime.setText(String.format("开始时间：%s", model.StartTime));

                // Progress counts the places already taken. For example, TotalNumber 50 and
                // RemainingNumber 20 give a bar at 30 of 50, the label 参与人次：30 and the counter
                // 30/50.
                this.getBinding().progressbar.setMax(model.TotalNumber);
                this.getBinding().progressbar.setProgress(model.TotalNumber - model.RemainingNumber);
                this.getBinding().joinNum.setText(String.format("参与人次：%d", (model.TotalNumber - model.RemainingNumber)));
                this.getBinding().totalNum.setText(String.format("%d/%d", model.TotalNumber - model.RemainingNumber, model.TotalNumber));

                // The grab button and the whole row both pass the item to the view model's
                // openGoldDetail.
                this.getBinding().grabBtn.setOnClickListener(new OngoingDetailClickListener(this, model));
                this.getBinding().root.setOnClickListener(new OngoingJoinClickListener(this, model));
            }
        }
    }

    /**
     * Feeds the looping banner. getRealCount is the number of ads, and each page position is an
     * index into that list.
     */
    class AdPagerAdapter extends LoopPagerAdapter {
        final GoldActivity activity = GoldActivity.this;
        private ArrayList<AdModel> ads;

        public AdPagerAdapter(RollPagerView viewPager, ArrayList<AdModel> ads) {
            super(viewPager);
            this.ads = ads;
        }

        @Override
        public int getRealCount() {
            // A null ad list counts as zero pages.
            return ads == null ? 0 : ads.size();
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Each page is a new ImageView stretched with FIT_XY to fill the banner.
            // GoldHeaderView sizes the banner from the first ad's proportions.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            AdModel ad = ads.get(position);
            Glide.with(GoldActivity.this)
                    .load(App.getInstance().resolvePicUrl(ad.ImgUrl))
                    .placeholder(R.color.colorBG)
                    .into(imageView);

            imageView.setOnClickListener(new AdClickListener(this, ad));
            return imageView;
        }
    }

    /**
     * Every view type gets the same ongoing-item holder.
     */
    @Override public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new GoldIngViewHolder(parent);
    }
}
