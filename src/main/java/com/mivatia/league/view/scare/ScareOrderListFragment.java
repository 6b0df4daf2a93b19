/*
 * Shows one tab's list of orders, with row content chosen by a status number passed in through
 * newInstance. onCreate reads that status from the arguments, and onCreateView hands it to a
 * ScareOrderViewModel. A refresh starts once the page is visible, either at view creation or later
 * through setUserVisibleHint. ScareOrderViewHolder binds each ScareOrderModel into a row. It
 * attaches click listeners that reach the view model through the holder's fragment field.
 */
package com.mivatia.league.view.scare;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseBindingViewHolder;
import com.draroro.view.base.BaseListFragment;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.ScareOrderItemBinding;
import com.mivatia.league.model.ScareOrderModel;
import com.mivatia.league.viewmodel.ScareOrderViewModel;

public class ScareOrderListFragment extends BaseListFragment<ScareOrderViewModel> {

    /**
     * Read from the "obj" argument and stays 1 when there are no arguments. Every row uses it: 2
     * and 3 each show extra views, and any other value shows only the base fields.
     */
    private int status = 1;
    private boolean loadRequested = false;

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ScareOrderViewHolder(parent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // newInstance always sets arguments; a fragment created any other way keeps the default
        // status.
        if (args != null) {
            status = args.getInt("obj");
        }
    }

    /**
     * Status goes into the arguments bundle rather than straight into the field, so it survives
     * the framework recreating the fragment and is read back in onCreate.
     */
    public static ScareOrderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("obj", status);
        ScareOrderListFragment fragment = new ScareOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_screa_order, container, false);
        // onCreate has already run by now, so the view model receives the status from the
        // arguments.
        setViewModel(new ScareOrderViewModel(getActivity(), status));

        setupRecyclerView(view);
        setupRefresh();
        setupFooter();

        // setUserVisibleHint may have run earlier, while recyclerView was still null, and skipped
        // the load. So a page that is already visible starts its refresh here instead.
        if (getUserVisibleHint()) {
            loadRequested = true;
            recyclerView.setRefreshing(true);
            onRefresh();
        }
        getViewModel().onCreate();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Under a FragmentPagerAdapter this can be called before onCreateView. The null checks
        // skip that case and leave the first load to onCreateView. Each later switch to this page
        // refreshes the list again.
        if (isVisibleToUser && getActivity() != null && recyclerView != null) {
            loadRequested = true;
            recyclerView.setRefreshing(true);
            onRefresh();
        }
    }

    class ScareOrderViewHolder extends BaseBindingViewHolder<ScareOrderItemBinding> {

        // Outer fragment, used by the click listeners
        final ScareOrderListFragment fragment = ScareOrderListFragment.this;

        public ScareOrderViewHolder(View itemView) {
            // The parameter is really the parent ViewGroup from createViewHolder, passed on with
            // the adapter_scare_order row layout.
            super((ViewGroup) itemView, R.layout.adapter_scare_order);
            // this.itemView is the holder's own row view, not the parameter, so the binding wraps
            // the row.
            setBinding(DataBindingUtil.bind(this.itemView));
        }

        @Override
        public void bindData(Object data) {
            // Data of any other type leaves the row unchanged.
            if (data instanceof ScareOrderModel) {
                ScareOrderModel model = (ScareOrderModel) data;

                // One value serves as width and height, so Glide loads the image into a fixed
                // square size.
                int imageSize = KeyboardUtil.dpToPx(70.0F);

                Glide.with(getActivity())
                        .load(App.getInstance().resolvePicUrl(model.ProductImg))
                        .placeholder(R.drawable.ic_default_image)
                        .override(imageSize, imageSize)
                        .into(getBinding().image);
                // For example, CurrentPeriods 12 with OrderTitle "Phone" gives "期号12 Phone".
                getBinding().name.setText("期号" + model.CurrentPeriods + " " + model.OrderTitle);
                getBinding().time.setText(String.format("最后下单时间：%s", model.CreateTime));
                getBinding().jionInNum.setText(String.format("%d人次", model.BuyNumber));
                // A recycled row keeps the visibility from its last bind. Both optional areas are
                // hidden first, and only the status branches below show them again.
                getBinding().statusView.setVisibility(View.GONE);
                getBinding().btnView.setVisibility(View.GONE);

                if (status == 2) {
                    getBinding().statusView.setVisibility(View.VISIBLE);
                    getBinding().btnView.setVisibility(View.VISIBLE);

                    // Both prize views are hidden before WinnerType picks one. A WinnerType other
                    // than 0, 1 or 2 leaves both hidden.
                    getBinding().getPrizeBtn.setVisibility(View.GONE);
                    getBinding().prizeStatus.setVisibility(View.GONE);
                    getBinding().endTime.setText(String.format("揭晓时间：%s", model.LotteryTime));
                    getBinding().status.setText("夺宝成功");
                    getBinding().status.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_green_300));
                    if (model.WinnerType == 0) {
                        getBinding().getPrizeBtn.setVisibility(View.VISIBLE);
                        getBinding().getPrizeBtn.setText("领取奖品");
                    } else if (model.WinnerType == 1) {
                        getBinding().prizeStatus.setVisibility(View.VISIBLE);
                        getBinding().prizeStatus.setText("已领取,系统审核中...");
                    } else if (model.WinnerType == 2) {
                        getBinding().prizeStatus.setVisibility(View.VISIBLE);
                        getBinding().prizeStatus.setText("已折算成金币");
                    }
                } else if (status == 3) {
                    // btnView stays hidden in this branch; only the result text and reveal time
                    // are added.
                    getBinding().statusView.setVisibility(View.VISIBLE);
                    getBinding().endTime.setText(String.format("揭晓时间：%s", model.LotteryTime));
                    // Only IsWinner_Success shows the green success text; every other value shows
                    // the failure text in color999.
                    if (model.IsWinner == ScareOrderModel.IsWinner_Success) {
                        getBinding().status.setText("夺宝成功");
                        getBinding().status.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_green_300));
                    } else {
                        getBinding().status.setText("夺宝失败");
                        getBinding().status.setTextColor(ContextCompat.getColor(getActivity(), R.color.color999));
                    }
                }

                // The listeners are replaced on each bind, so a click acts on the model shown now,
                // not one from an earlier bind.
                getBinding().clickView.setOnClickListener(new ScareOrderProductListener(this, model));
                getBinding().getPrizeBtn.setOnClickListener(new ScareOrderPrizeListener(this, model));
            }
        }
    }

}
