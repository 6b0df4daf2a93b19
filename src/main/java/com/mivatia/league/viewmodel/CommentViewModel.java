/*
 * Holds the text and forward flag for a comment on one circle. submitComment checks the text and
 * sends it, and onDestroy cancels the request if it is still running.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.CirclesCommentRequest;
import com.mivatia.league.model.CircleModel;

public class CommentViewModel extends BaseViewModel {

    private BaseRequest commentSubscription;

    public String content;

    public boolean forward;

    public CircleModel circle;

    public CommentViewModel(Context context) {
        super(context);
    }

    /**
     * 提交评论
     */
    public void submitComment() {
        // Rejects null, empty and whitespace-only text, e.g. "  " trims to empty. The first check
        // also keeps trim() from being called on null.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ((BaseActivity) context).showToast("请先填写评论");
            return;
        }

        // The text is sent untrimmed along with the forward flag. circle must be set before this
        // call.
        commentSubscription = CirclesCommentRequest.create()
                .setParams(circle.CirclesId, content, 0L, forward)
                .execute(new CommentSubscriber(this, (BaseActivity) context));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentSubscription != null) {
            commentSubscription.cancel();
        }
    }
}
