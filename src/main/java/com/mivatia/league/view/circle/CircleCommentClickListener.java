/*
 * Forwards a tap on a comment in the circle detail list to the detail screen's view model. It
 * reaches the view model through the comment row's holder, which links to the activity, and passes
 * the comment bound to that row.
 */
package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.model.CircleCommentModel;

class CircleCommentClickListener implements View.OnClickListener {
    final CircleDetailActivity.CommentViewHolder holder;
    final CircleCommentModel comment;

    CircleCommentClickListener(CircleDetailActivity.CommentViewHolder holder, CircleCommentModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        this.holder.activity.getViewModel().openContact(this.comment);
    }
}
