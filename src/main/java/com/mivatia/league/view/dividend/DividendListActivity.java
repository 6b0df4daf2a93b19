/*
 * Screen listing the user's own bonus records through MyBonusListViewModel, with pull to refresh
 * and a footer. onCreate wires the toolbar, list, refresh and footer, then starts the first load
 * itself and shows the refresh spinner. Each BonusModel row shows the prize as coloured HTML text
 * and the creation time as a full date.
 */
package com.mivatia.league.view.dividend;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.util.DateUtil;
import com.draroro.view.base.BaseListActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.DividendListItemBinding;
import com.mivatia.league.model.BonusModel;
import com.mivatia.league.viewmodel.MyBonusListViewModel;

public class DividendListActivity extends BaseListActivity<MyBonusListViewModel> {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DividendListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.adapter_dividend_list, parent, false);
        return new BonusRecordViewHolder(itemView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend_list);
        setViewModel(new MyBonusListViewModel(this));
        initToolbar();
        setupRecyclerView();
        enableRefresh();
        setupFooter();
        // Starts the first load directly; setRefreshing(true) then shows the spinner as if the
        // user had pulled.
        onRefresh();
        recyclerView.setRefreshing(true);
    }

    /**
     * Row for one record of the user's own bonuses: prize text and full timestamp.
     */
    class BonusRecordViewHolder extends BaseViewHolder {
        DividendListItemBinding binding;

        public BonusRecordViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void setData(Object data) {
            if (data instanceof BonusModel) {
                BonusModel model = (BonusModel) data;
                // Type 1 is cash taken from Amount, type 2 is a voucher taken from RatRaceNum. Any
                // other type leaves the content text unchanged, including text left over from a
                // recycled row.
                if (model.Type == 1) {
                    String content = "领取了<font color=#ff6e40>" + model.Amount + "元</font>现金";
                    binding.content.setText(Html.fromHtml(content));
                } else if (model.Type == 2) {
                    String content = "领取了<font color=#ff6e40>" + model.RatRaceNum + "元</font>夺宝券";
                    binding.content.setText(Html.fromHtml(content));
                }
                // Shows the full date and time in DateUtil's DATE_TIME_PATTERN.
                String time = String.format(DateUtil.format(model.CreateTime, DateUtil.DATE_TIME_PATTERN));

                binding.time.setText(time);
            }
        }
    }
}
