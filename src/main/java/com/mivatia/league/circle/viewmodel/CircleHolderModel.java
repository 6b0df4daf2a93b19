/*
 * Holds the observable text, flags and icons for one circle entry, plus six click hooks. It uses
 * the same forwarding pattern as the detail header: each getter returns a reference that reads its
 * listener field only when clicked. So listeners can be assigned or swapped after the layout
 * binds, and a null listener makes the click do nothing.
 */
package com.mivatia.league.circle.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import com.draroro.viewmodel.BaseViewModel;

public class CircleHolderModel extends BaseViewModel {

    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableField<String> location = new ObservableField<>("");

    /**
     * Both flags default to false, so an entry reads as unpraised and without comments until they
     * are set.
     */
    public ObservableBoolean hasPraise = new ObservableBoolean(false);
    public ObservableBoolean hasComment = new ObservableBoolean(false);

    /**
     * praiseIcon has no initial value and deleteIcon starts null, so both hold null until
     * assigned.
     */
    public ObservableField<Drawable> praiseIcon = new ObservableField<>();
    public ObservableField<String> praiseText = new ObservableField<>("");
    public ObservableField<String> commentText = new ObservableField<>("");
    public ObservableField<Drawable> deleteIcon = new ObservableField<>(null);

    /**
     * Six listener fields, each reached only through its matching getter and dispatch method.
     */
    public View.OnClickListener avatarClickListener;
    public View.OnClickListener likeClickListener;
    public View.OnClickListener commentClickListener;
    public View.OnClickListener locationClickListener;
    public View.OnClickListener shareClickListener;
    public View.OnClickListener deleteClickListener;

    public CircleHolderModel(Context context) {
        super(context);
    }

    /**
     * A new method reference is built on each call; the null check happens in the dispatch method
     * at click time, not here.
     */
    public View.OnClickListener getDeleteClickListener() {
        return this::dispatchDeleteClick;
    }

    void dispatchDeleteClick(View view) {
        if (deleteClickListener != null) {
            deleteClickListener.onClick(view);
        }
    }

    public View.OnClickListener getLocationClickListener() {
        return this::dispatchLocationClick;
    }

    void dispatchLocationClick(View view) {
        if (locationClickListener != null) {
            locationClickListener.onClick(view);
        }
    }

    public View.OnClickListener getCommentClickListener() {
        return this::dispatchCommentClick;
    }

    void dispatchCommentClick(View view) {
        if (commentClickListener != null) {
            commentClickListener.onClick(view);
        }
    }

    public View.OnClickListener getLikeClickListener() {
        return this::dispatchLikeClick;
    }

    void dispatchLikeClick(View view) {
        if (likeClickListener != null) {
            likeClickListener.onClick(view);
        }
    }

    public View.OnClickListener getAvatarClickListener() {
        return this::dispatchAvatarClick;
    }

    void dispatchAvatarClick(View view) {
        if (avatarClickListener != null) {
            avatarClickListener.onClick(view);
        }
    }

    public View.OnClickListener getShareClickListener() {
        return this::dispatchShareClick;
    }

    void dispatchShareClick(View view) {
        if (shareClickListener != null) {
            shareClickListener.onClick(view);
        }
    }
}
