/*
 * Bindable state for a phone-contact row: name, phone, subtitle, label and hint texts, selected
 * and enabled flags, an icon and a visibility value. A single click handler forwards to
 * clickListener, which is read at tap time, so a listener set after binding still takes effect.
 */
package com.mivatia.league.contact.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

public class ContactPhoneHolderModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);

    public ObservableField<String> label = new ObservableField<>("");
    public ObservableField<String> hint = new ObservableField<>("");
    /**
     * Starts true, unlike selected, so a new row is enabled until the owner turns it off.
     */
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public ObservableField<Drawable> icon = new ObservableField<>(null);
    /**
     * Starts at -1, which matches none of View.VISIBLE (0), INVISIBLE (4) or GONE (8), so the
     * owner has to set a real value before it is used.
     */
    public ObservableInt visibility = new ObservableInt(-1);

    public View.OnClickListener clickListener;

    public ContactPhoneHolderModel(Context context) {
        super(context);
    }

    public View.OnClickListener getClickListener() {
        return this::onItemClick;
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * With no listener set, a tap does nothing.
     */
    void onItemClick(View _view) {
        if (clickListener != null) {
            clickListener.onClick(_view);
        }
    }

}
