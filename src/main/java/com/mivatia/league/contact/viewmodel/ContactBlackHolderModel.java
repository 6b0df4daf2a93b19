/*
 * Row model for a blacklist entry: a bindable title and a long-press handler that forwards to
 * longClickListener when one is set.
 */
package com.mivatia.league.contact.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

public class ContactBlackHolderModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public View.OnLongClickListener longClickListener;

    public ContactBlackHolderModel(Context context) {
        super(context);
    }

    public View.OnLongClickListener getLongClickListener() {
        return this::onItemLongClick;
    }

    /**
     * With no listener set this returns false, so the long press is reported as not handled.
     */
    boolean onItemLongClick(View _view) {
        if (longClickListener != null) {
            return longClickListener.onLongClick(_view);
        }
        return false;
    }

}
