/*
 * Holds bindable state for a circle detail header: title, content, time, author and a liked flag,
 * plus three click forwarders for like, share and comment. Each getter returns a method reference
 * that reads its listener field at click time. Listeners can therefore be assigned after binding,
 * and a click does nothing while its listener is null.
 */
package com.mivatia.league.circle.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;

public class CircleDetailHolderModel extends BaseViewModel {

    public View.OnClickListener likeListener;
    public View.OnClickListener shareListener;
    public View.OnClickListener commentListener;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableField<String> author = new ObservableField<>("");
    /**
     * Starts false until the owner sets it from the post's data.
     */
    public ObservableBoolean liked = new ObservableBoolean(false);

    public CircleDetailHolderModel(Context context) {
        super(context);
    }

    void onLikeTap(View view) {
        if (likeListener != null) {
            likeListener.onClick(view);
        }
    }

    void onShareTap(View view) {
        if (shareListener != null) {
            shareListener.onClick(view);
        }
    }

    void onCommentTap(View view) {
        if (commentListener != null) {
            commentListener.onClick(view);
        }
    }

    /**
     * A new method reference is returned on each call, but every one calls whatever likeListener
     * holds at click time.
     */
    public View.OnClickListener getLikeListener() {
        return this::onLikeTap;
    }

    public View.OnClickListener getShareListener() {
        return this::onShareTap;
    }

    public View.OnClickListener getCommentListener() {
        return this::onCommentTap;
    }
}
