/*
 * Submits a comment on one circle post and tells the rest of the app about it. Text that is null,
 * empty, or only whitespace is rejected with a message before any request is sent. Otherwise
 * ApiClient.addComment runs with the circle id, text, 0 and the anonymous flag. The subscriber
 * hides the keyboard and shows a loading indicator when the request starts. On success it shows
 * the server's message, bumps the circle's comment count, posts a CircleChangedEvent on RxBus and
 * closes the screen. circle must be set before submitComment is called, and onDestroy cancels a
 * request that is still pending.
 */
package com.mivatia.league.circle.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.draroro.util.RxBus;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.event.CircleChangedEvent;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.network.api.ApiClient;
import com.mivatia.league.network.api.ApiSubscription;
import com.mivatia.league.util.ApiSubscriber;

public class CircleCommentAddViewModel extends BaseViewModel {
    /**
     * Must be non-null before submitComment; its Comment count is changed in place on success.
     */
    public CircleModel circle;
    public boolean anonymous;
    public String commentText;
    private ApiSubscription submitSubscription;

    public CircleCommentAddViewModel(Context context) {
        super(context);
    }

    public void submitComment() {
        // The trim check also rejects text such as "   ".
        if (TextUtils.isEmpty(commentText) || TextUtils.isEmpty(commentText.trim())) {
            ((BaseActivity) context).showMessage("请先填写评论");
            return;
        }
        // The subscription is kept so that onDestroy can cancel it.
        submitSubscription = ApiClient.getInstance().addComment(circle.CirclesId, commentText, 0, anonymous).execute(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
            @Override
            public void onNext(ResponseModel responseModel) {
                onSuccess(responseModel);
            }

            @Override
            public void onStart() {
                ViewUtils.hideKeyboard(((BaseActivity) CircleCommentAddViewModel.this.context).getCurrentFocus());
                ((BaseActivity) CircleCommentAddViewModel.this.context).showLoading("提交中...");
            }

            public void onSuccess(ResponseModel model) {
                ((BaseActivity) CircleCommentAddViewModel.this.context).showMessage(model.message);
                CircleChangedEvent event = new CircleChangedEvent();
                // The count is raised before the event is posted, so subscribers receive the
                // circle with the new value.
                circle.Comment++;
                event.circle = circle;
                RxBus.getInstance().post(event);
                ((BaseActivity) CircleCommentAddViewModel.this.context).finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when submitComment never passed validation, so there is nothing to cancel.
        if (submitSubscription != null)
            submitSubscription.cancel();
    }
}
