package com.mivatia.league.viewmodel;

import android.content.Context;
import android.view.View;

import com.draroro.viewmodel.ViewModelBase;

/**
 * Holds no state of its own and only hands out click listeners.
 */
public class MyOrderViewModel extends ViewModelBase {
    public MyOrderViewModel(Context context) {
        super(context);
    }

    public View.OnClickListener getOrderListClick(){
        return new DividendClickListener(this);
    }

    public View.OnClickListener getPaymentClick(){
        return new ScareOrderClickListener(this);
    }

    public View.OnClickListener getRefundClick(){
        return new GoldOrderClickListener(this);
    }
}
