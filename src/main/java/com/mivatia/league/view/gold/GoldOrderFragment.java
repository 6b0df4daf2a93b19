/*
 * Shows a list of gold orders of one type, where the type is an int argument that is passed to
 * GoldOrderViewModel and also decides how much each row shows. A refresh starts as soon as the
 * fragment has its view and is visible to the user, whichever of the two happens last. Each row is
 * a GoldOrderViewHolder. For types 2 and 3 the row adds a draw status, a deposit line and, when
 * allowed, a redeem button whose click opens the confirm dialog of RefundClickListener.
 */
package com.mivatia.league.view.gold;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.draroro.view.base.BaseListFragment;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.R;
import com.mivatia.league.binding.GoldOrderItemBinding;
import com.mivatia.league.model.GoldOrderModel;
import com.mivatia.league.viewmodel.GoldOrderViewModel;

public class GoldOrderFragment extends BaseListFragment<GoldOrderViewModel> {

    /**
     * The type travels under the key obj and is read back in onCreate.
     */
    public static GoldOrderFragment newInstance(int orderType) {
        Bundle args = new Bundle();
        args.putInt("obj", orderType);
        GoldOrderFragment fragment = new GoldOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean loaded = false;
    /**
     * Stays 1 when the fragment has no arguments; values 2 and 3 turn on the status part of each
     * row.
     */
    private int orderType =1;


    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new GoldOrderViewHolder(parent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // onCreate runs before onCreateView, so the view model built there receives this value.
        if (null != args) orderType = args.getInt("obj");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gold_order, container, false);
        setViewModel(new GoldOrderViewModel(getActivity(),orderType));
        setupRecyclerView(view);
        setupRefresh();
        setupFooter();

        // Covers a page that is already visible when its view is built; setUserVisibleHint handles
        // pages that become visible later.
        if (this.getUserVisibleHint()) {
            loaded = true;
            recyclerView.setRefreshing(true);
            onRefresh();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView while recyclerView is still null, and then the
        // refresh is left to onCreateView. Once the view exists, every switch to visible refreshes
        // again.
        if (isVisibleToUser && getActivity() != null && recyclerView != null) {
            loaded = true;

            recyclerView.setRefreshing(true);
            onRefresh();
        }
    }

    class GoldOrderViewHolder extends BindingViewHolder<GoldOrderItemBinding> {

        // enclosing fragment, used by the click listeners
        final GoldOrderFragment fragment = GoldOrderFragment.this;

        public GoldOrderViewHolder(View parent) {
            super((ViewGroup) parent, R.layout.adapter_gold_order);
            setBinding(DataBindingUtil.bind(itemView));
        }

        @Override
        public void bindOrder(Object object) {
            // Any object other than a GoldOrderModel leaves the row as it was.
            if (object instanceof GoldOrderModel) {
                final GoldOrderModel order = (GoldOrderModel) object;
                getBinding().title.setText(String.valueOf(order.ReturnDate));
                getBinding().goldNumMine.setText(String.format("%d元", order.BuyAmount));
                // TextUtils.isEmpty is true for null as well, so a missing CreateTime shows blank
                // text rather than the word null.
                getBinding().startTime.setText(TextUtils.isEmpty(order.CreateTime)?"":order.CreateTime);
                // Reset every optional view first, because a row's views can be bound again to
                // another order and would otherwise keep that order's state.
                getBinding().statusText.setVisibility(View.GONE);
                getBinding().text1.setVisibility(View.GONE);
                getBinding().text2.setVisibility(View.GONE);
                getBinding().goldBackBtn.setVisibility(View.GONE);

                if(orderType==2||orderType==3){
                    //根据赎回状态改变部分按键及按键是否显示状态
                    getBinding().statusText.setVisibility(View.VISIBLE);
                    // Winning_Success gets green text. Winning_Fail and every other value get grey
                    // text, and any other value gets the third message.
                    if(order.IsWinner==GoldOrderModel.Winning_Fail){
                        getBinding().statusText.setText("夺金失败");
                        getBinding().statusText.setTextColor(ContextCompat.getColor(getActivity(),R.color.color999));
                    }else if(order.IsWinner==GoldOrderModel.Winning_Success){
                        getBinding().statusText.setText("夺金成功");
                        getBinding().statusText.setTextColor(ContextCompat.getColor(getActivity(),R.color.md_green_300));
                    }else{
                        getBinding().statusText.setText("还未开奖");
                        getBinding().statusText.setTextColor(ContextCompat.getColor(getActivity(),R.color.color999));
                    }
                    // Example: an order with HasRedeem_Non_Apply and a draw result gets the date
                    // line and the redeem button, but without a draw result neither appears.
                    // HasRedeem_Has_Apply shows the in-progress line, and any other value shows
                    // the returned line.
                    if(order.HasRedeem==GoldOrderModel.HasRedeem_Non_Apply) {
                        if (order.IsWinner == GoldOrderModel.Winning_Fail || order.IsWinner == GoldOrderModel.Winning_Success) {
                            getBinding().text2.setVisibility(View.VISIBLE);
                            getBinding().text2.setText(String.format("您的押金将于%s退回您的余额", TextUtils.isEmpty(order.EndDate)?"":order.EndDate));
                            getBinding().goldBackBtn.setVisibility(View.VISIBLE);
                            getBinding().goldBackBtn.setOnClickListener(new RefundClickListener(this,order));
                        }
                    }else if(order.HasRedeem==GoldOrderModel.HasRedeem_Has_Apply){
                        getBinding().text2.setVisibility(View.VISIBLE);
                        getBinding().text2.setText("押金赎回中...");
                    }else{
                        getBinding().text2.setVisibility(View.VISIBLE);
                        getBinding().text2.setText("押金已退回您的余额");
                    }
                }
                // The whole row gets its click listener for every order type, after the
                // type-specific parts.
                getBinding().itemView.setOnClickListener(new OrderItemClickListener(this,order));
            }
        }

    }


}
