/*
 * Observable state for the location picker's header (address text, a locating flag and two icons)
 * plus three click hooks. Each getter returns a reference that reads its listener field at click
 * time. So the listeners CircleLocationViewModel assigns take effect whenever they are set, and an
 * unassigned listener turns the click into a no-op.
 */
package com.mivatia.league.circle.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import com.draroro.viewmodel.BaseViewModel;

public class CircleLocationXmlModel extends BaseViewModel {
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableBoolean isLocating = new ObservableBoolean(false);
    /**
     * Both icons start null; onLocationReceived sets or clears rightIcon.
     */
    public ObservableField<Drawable> leftIcon = new ObservableField<>(null);
    public ObservableField<Drawable> rightIcon = new ObservableField<>(null);

    public View.OnClickListener backClickListener;
    public View.OnClickListener confirmClickListener;
    public View.OnClickListener locateClickListener;

    public CircleLocationXmlModel(Context context) {
        super(context);
    }


    /**
     * A new forwarding reference is returned on each call; the null check runs when the click
     * happens.
     */
    public View.OnClickListener getConfirmClickListener() {
        return this::dispatchConfirmClick;
    }

    void dispatchConfirmClick(View view) {
        if (confirmClickListener != null) {
            confirmClickListener.onClick(view);
        }
    }

    public View.OnClickListener getLocateClickListener() {
        return this::dispatchLocateClick;
    }

    void dispatchLocateClick(View view) {
        if (locateClickListener != null) {
            locateClickListener.onClick(view);
        }
    }

    public View.OnClickListener getBackClickListener() {
        return this::dispatchBackClick;
    }

    void dispatchBackClick(View view) {
        if (backClickListener != null) {
            backClickListener.onClick(view);
        }
    }

}
