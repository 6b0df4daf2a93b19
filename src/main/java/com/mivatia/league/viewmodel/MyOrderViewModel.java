/*
 * Gives the my-orders screen three click listeners, for dividends, scare orders and gold orders.
 * Each one is built around this model.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.view.View;

import com.draroro.viewmodel.ViewModelBase;

public class MyOrderViewModel extends ViewModelBase {
    public MyOrderViewModel(Context context) {
        super(context);
    }

    public View.OnClickListener getDividendClick(){
        return new DividendClickListener(this);
    }

    public View.OnClickListener getScareOrderClick(){
        return new ScareOrderClickListener(this);
    }

    public View.OnClickListener getGoldOrderClick(){
        return new GoldOrderClickListener(this);
    }
}
