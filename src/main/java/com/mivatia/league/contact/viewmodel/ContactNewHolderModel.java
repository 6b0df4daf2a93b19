/*
 * Bindable state for a pending contact-request row: title, subtitle, avatar URL, message, time,
 * remark, a checked flag, an icon and a visibility value. It has separate handlers for tapping the
 * row, long-pressing it and tapping its button. Each handler forwards to the matching public
 * listener field read at the moment of the event. It does nothing, or returns false for the long
 * press, when that field is null.
 */
package com.mivatia.league.contact.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

public class ContactNewHolderModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableField<String> remark = new ObservableField<>("");
    /**
     * Starts null until the owner supplies a drawable.
     */
    public ObservableField<Drawable> icon = new ObservableField<>(null);
    /**
     * Starts at -1, which matches none of View.VISIBLE (0), INVISIBLE (4) or GONE (8). The owner
     * has to set a real value before it is used as a visibility.
     */
    public ObservableInt visibility = new ObservableInt(-1);

    /**
     * The button and the row have separate listeners, so a tap on the button can act differently
     * from a tap on the row.
     */
    public View.OnClickListener buttonClickListener;
    public View.OnClickListener itemClickListener;
    public View.OnLongClickListener itemLongClickListener;

    public ContactNewHolderModel(Context context) {

        super(context);
    }

    public View.OnClickListener getItemClickListener() {
        return this::onItemClick;
    }

    public View.OnClickListener getButtonClickListener() {
        return this::onButtonClick;
    }

    public View.OnLongClickListener getItemLongClickListener() {
        return this::onItemLongClick;
    }

    void onButtonClick(View _view) {
        if (buttonClickListener != null) {
            buttonClickListener.onClick(_view);
        }
    }

    void onItemClick(View _view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(_view);
        }
    }

    /**
     * Returns false when no listener is set, so the long press is not consumed.
     */
    boolean onItemLongClick(View _view) {
        if (itemLongClickListener != null) {
            return itemLongClickListener.onLongClick(_view);
        }
        return false;
    }
}
