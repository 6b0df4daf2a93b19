/*
 * Bindable state for a contact list row: title, subtitle and detail texts, selected and expanded
 * flags, and click and long-click handlers that forward to listeners set by the owner. The
 * handlers read the listener fields at the moment of the event, so a listener set or replaced
 * after binding is used on the next tap.
 */
package com.mivatia.league.contact.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

public class ContactHolderModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> detail = new ObservableField<>("");
    public ObservableBoolean expanded = new ObservableBoolean(false);

    /**
     * Public and also settable through setClickListener. Either way, onItemClick reads the current
     * value.
     */
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;

    public ContactHolderModel(Context context) {
        super(context);
    }

    public View.OnClickListener getClickListener() {
        return this::onItemClick;
    }

    public View.OnLongClickListener getLongClickListener() {
        return this::onItemLongClick;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    void onItemClick(View _view) {
        // With no listener set, a tap does nothing.
        if (clickListener != null) {
            clickListener.onClick(_view);
        }
    }

    /**
     * Returns false when no listener is set, so the long press is reported as not handled.
     */
    boolean onItemLongClick(View _view) {
        if (longClickListener != null) {
            return longClickListener.onLongClick(_view);
        }
        return false;
    }

}
