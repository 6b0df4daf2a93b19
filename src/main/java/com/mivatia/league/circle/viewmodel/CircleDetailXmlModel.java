/*
 * Holds the observable header state and click hooks that the detail layout binds to;
 * CircleDetailViewModel writes the fields and assigns the listener fields. Each getter returns a
 * forwarding reference that looks up its listener field at click time. So the layout can bind
 * before any listener is assigned, and later reassignments take effect without rebinding.
 */
package com.mivatia.league.circle.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import com.draroro.viewmodel.BaseViewModel;

public class CircleDetailXmlModel extends BaseViewModel {
    /**
     * Strings start as "" rather than null, so bound text has a value before the first bind from
     * circle.
     */
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> createTime = new ObservableField<>("");
    public ObservableField<String> locationName = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    /**
     * Both flags stay false until bindCircleData sets them from circle; praiseIcon below stays
     * null until then.
     */
    public ObservableBoolean hasRemain = new ObservableBoolean(false);
    public ObservableBoolean isVisible = new ObservableBoolean(false);
    public ObservableField<String> forwardText = new ObservableField<>("");
    public ObservableField<String> commentText = new ObservableField<>("");
    public ObservableField<String> praiseText = new ObservableField<>("");
    public ObservableField<Drawable> praiseIcon = new ObservableField<>(null);

    /**
     * Targets of the forwarding getters below; a null field turns the matching click into a no-op.
     */
    public View.OnClickListener commentClickListener;
    public View.OnClickListener likeClickListener;
    public View.OnClickListener userClickListener;
    public View.OnClickListener locationClickListener;
    public View.OnClickListener shareClickListener;


    public CircleDetailXmlModel(Context context) {
        super(context);
    }

    /**
     * Returns a forwarding reference rather than the field itself; this is what makes late
     * assignment of commentClickListener work.
     */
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

    public View.OnClickListener getUserClickListener() {
        return this::dispatchUserClick;
    }

    void dispatchUserClick(View view) {
        if (userClickListener != null) {
            userClickListener.onClick(view);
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

    public View.OnClickListener getShareClickListener() {
        return this::dispatchShareClick;
    }

    void dispatchShareClick(View view) {
        if (shareClickListener != null) {
            shareClickListener.onClick(view);
        }
    }
}
