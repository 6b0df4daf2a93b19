/*
 * Gives the union-done screen its done-button listener, built around this model.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.view.View;

import com.draroro.viewmodel.ViewModelBase;

public class UnionDoneViewModel extends ViewModelBase {
    public UnionDoneViewModel(Context context) {
        super(context);
    }

    public View.OnClickListener getDoneClick(){
        return new UnionDoneClickListener(this);
    }
}
