/*
 * Observable name, address and selection flag for one location row, with a click hook that
 * forwards to itemClickListener when it is set and ignores the click otherwise.
 */
package com.mivatia.league.circle.viewmodel;

import android.content.Context;
import android.view.View;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import com.draroro.viewmodel.BaseViewModel;

public class CircleLocationHolderModel extends BaseViewModel {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);

    public View.OnClickListener itemClickListener;

    public CircleLocationHolderModel(Context context) {
        super(context);
    }

    /**
     * Reads itemClickListener at click time, so it may be assigned after binding.
     */
    public View.OnClickListener getItemClickListener() {
        return this::dispatchItemClick;
    }

    void dispatchItemClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }
}
