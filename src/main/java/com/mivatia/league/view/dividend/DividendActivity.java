/*
 * Screen listing bonus records under a header that holds the user's avatar, name and a red packet
 * tile. onCreate builds the list and header, then asks the view model to check the bonus with a
 * RedPacketStatusSubscriber. Tapping an available tile draws a bonus through
 * OpenRedPacketClickListener, whose RedPacketSubscriber marks the tile used and opens BonusDialog;
 * the dialog's share button calls shareInvite. A ShareSuccessFlag event on the EventBus dismisses
 * the dialog and reloads the status, and BonusStatusSubscriber then redraws the tile.
 */
package com.mivatia.league.view.dividend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draroro.uirecyclerView.BaseViewHolder;
import com.draroro.util.EventBus;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseRecyclerActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.DividendItemBinding;
import com.mivatia.league.binding.LayoutHeaderDividendBinding;
import com.mivatia.league.event.ShareSuccessFlag;
import com.mivatia.league.model.BonusModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.TimeUtils;
import com.mivatia.league.viewmodel.DividendViewModel;

/**
 * Shows the user header, the bonus records and the red packet tile, and refreshes the tile on each
 * ShareSuccessFlag event.
 */
public class DividendActivity extends BaseRecyclerActivity<DividendViewModel> {
    /**
     * Header binding created in initHeader. updateRedPacketView writes into it, so it must not run
     * before initHeader.
     */
    private LayoutHeaderDividendBinding binding;
    /**
     * Last dialog opened by RedPacketSubscriber and dismissed by BonusEventSubscriber after a
     * share. It is null until the first draw.
     */
    BonusDialog bonusDialog;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DividendActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.adapter_dividend, parent, false);
        return new BonusViewHolder(itemView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend);
        setViewModel(new DividendViewModel(this));
        initToolbar();
        setupRecyclerView();
        initHeader();
        // Runs after initHeader, so the header binding exists by the time the status result
        // arrives.
        getViewModel().checkBonus(new RedPacketStatusSubscriber(this));
        // RedPacketSubscriber calls setupLoadMore again after each successful draw.
        setupLoadMore();
        // From here on, every ShareSuccessFlag event reaches BonusEventSubscriber.
        subscribeBonusEvent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bonus, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void subscribeBonusEvent() {
        // The subscription is kept on the view model's bonusEventSubscription.
        getViewModel().bonusEventSubscription = EventBus.getDefault().
                observe(ShareSuccessFlag.class).subscribe(new BonusEventSubscriber(this));
    }

    private void initHeader() {
        // Inflated without a parent because addHeader attaches the root to the list.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_header_dividend, null, false);
        // userInfo is dereferenced right away, so this screen needs a non-null user from App.
        UserModel userInfo = App.getInstance().getUserInfo();
        getViewModel().user = userInfo;
        // 70dp, the header avatar size, converted to pixels for Glide.
        int imageSize = KeyboardUtil.dpToPx(70.0F);
        Glide.with(this)
                .load(App.getInstance().resolvePicUrl(userInfo.UserIcon))
                .dontAnimate().placeholder(R.drawable.ic_default_user)
                .override(imageSize, imageSize).into(binding.headerImage);
        binding.name.setText(userInfo.NickName);
        addHeader(binding.getRoot());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_rule) {
            getViewModel().openRules();
            return true;
        } else if (itemId == R.id.action_dividend) {
            getViewModel().openDividendList();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * true gives the yellow tile with OpenRedPacketClickListener; false gives the gray tile with
     * NoopClickListener. The no-op listener replaces any earlier one, so taps on a used tile do
     * nothing.
     */
    void updateRedPacketView(boolean exist) {
        // Made visible on every call, whatever the status.
        binding.bgLayout.setVisibility(View.VISIBLE);
        if (!exist) {
            binding.bgLayout.setBackgroundResource(R.drawable.solid_gray_corners_dividend);
            binding.des1.setText("下次再来哦~~");
            binding.des2.setText("已领取完了");
            binding.bgLayout.setOnClickListener(new NoopClickListener(this));
        } else {
            binding.bgLayout.setBackgroundResource(R.drawable.solid_yellow_corners_dividend);
            binding.des1.setText("点击红包，快来领福利");
            binding.des2.setText("100%中奖");
            binding.bgLayout.setOnClickListener(new OpenRedPacketClickListener(this));
        }
    }

    /**
     * Dialog announcing a drawn bonus, shown on a transparent-background theme.
     */
    class BonusDialog extends Dialog {
        /**
         * Outer activity reference, which ShareClickListener reads to reach the view model.
         */
        final DividendActivity activity = DividendActivity.this;
        BonusModel bonus;

        public BonusDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        /**
         * onCreate reads bonus, which only this constructor sets; the theme-only constructor
         * leaves it null.
         */
        public BonusDialog(Context context, BonusModel model) {
            this(context, R.style.DialogBgTransparent);
            bonus = model;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_dividend);
            // Type 1 formats Amount with two decimals, so 5.0 shows as "5.00". Type 2 uses %d for
            // RatRaceNum, which needs an integral type. Any other type leaves the layout's own
            // text.
            if (bonus.Type == 1) {
                ((TextView) findViewById(R.id.content)).setText(String.format("恭喜你领取到%.2f元现金~！", bonus.Amount));
            } else if (bonus.Type == 2) {
                ((TextView) findViewById(R.id.content)).setText(String.format("恭喜你领取到%d元夺宝券~！", bonus.RatRaceNum));
            }
            // Share closes the dialog and starts the invite share; BonusEventSubscriber then
            // handles the resulting ShareSuccessFlag.
            findViewById(R.id.shareBtn).setOnClickListener(new ShareClickListener(this));
        }
    }

    /**
     * Row for one bonus record: avatar, prize text and relative time.
     */
    class BonusViewHolder extends BaseViewHolder {
        DividendItemBinding binding;

        public BonusViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void setData(Object data) {
            if (data instanceof BonusModel) {
                BonusModel model = (BonusModel) data;
                int iconSize = KeyboardUtil.dpToPx(50.0F);
                Glide.with(DividendActivity.this)
                        .load(App.getInstance().resolvePicUrl(model.UserIcon))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_user)
                        .override(iconSize, iconSize)
                        .into(binding.image);
                // Amount is concatenated in Java's default string form, not rounded like the
                // dialog's %.2f. Html.fromHtml renders the font tag, so the prize appears in
                // orange.
                if (model.Type == 1) {
                    String content = "抽中了<font color=#ff6e40>" + model.Amount + "元</font>现金";
                    binding.content.setText(Html.fromHtml(content));
                } else if (model.Type == 2) {
                    String content = "抽中了<font color=#ff6e40>" + model.RatRaceNum + "元</font>夺宝券";
                    binding.content.setText(Html.fromHtml(content));
                }
                // Creation time shown relative to now, unlike the full date used in
                // DividendListActivity.
                binding.time.setText(TimeUtils.formatRelativeTime(model.CreateTime));
            }
        }
    }
}
