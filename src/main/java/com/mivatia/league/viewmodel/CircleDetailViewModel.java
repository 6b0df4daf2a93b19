package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.RecyclerViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.CircleCommentsRequest;
import com.mivatia.league.api.request.CirclePraiseRequest;
import com.mivatia.league.api.request.CircleReportRequest;
import com.mivatia.league.api.request.CirclesCommentRequest;
import com.mivatia.league.api.request.FavoriteCirclesRequest;
import com.mivatia.league.model.CircleCommentModel;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.view.circle.CircleCommentAddActivity;
import com.mivatia.league.view.contact.ContactDetailActivity;

import rx.Subscription;

/**
 * Detail screen for one circle. circle must be set before any request method, since each one reads
 * circle.CirclesId.
 */
public class CircleDetailViewModel extends RecyclerViewModel {

    public CircleModel circle;

    private BaseRequest detailSubscription;

    private BaseRequest loadCommentsSubscription;

    private BaseRequest replySubscription;

    private BaseRequest praiseSubscription;

    private BaseRequest followSubscription;

    /**
     * Assigned from outside the class. onDestroy unsubscribes it along with cancelling the
     * requests.
     */
    public Subscription subscription;

    public CircleDetailViewModel(Context context) {
        super(context);
    }

    public void loadDetail() {
        // PraiseSubscriber copies HasPraise and PraiseNum from the response into circle and
        // broadcasts it.
        detailSubscription = CirclePraiseRequest.create()
                .withCircleId(circle.CirclesId)
                .execute(new PraiseSubscriber(this, (BaseActivity) context));
    }

    public void loadComments() {
        // Each request field keeps only its latest call. Repeating a call drops the earlier
        // reference before onDestroy can cancel it.
        loadCommentsSubscription = CirclesCommentRequest.create()
                .setParams(circle.CirclesId, null, 0L, true)
                .execute(new CommentToggleSubscriber(this, (BaseActivity) context));
    }

    public void praiseCircle() {
        praiseSubscription = FavoriteCirclesRequest.create()
                .withCirclesId(circle.CirclesId)
                .execute(new PraiseToggleSubscriber(this, (BaseActivity) context));
    }

    public void followCircle() {
        followSubscription = CircleReportRequest.create()
                .withCircleId(circle.CirclesId)
                .execute(new FollowToggleSubscriber(this, (BaseActivity) context));
    }

    @Override
    public void loadPage() {

        // Loads comment pages for this circle. CommentsSubscriber clears the adapter when page is
        // 1.
        replySubscription = CircleCommentsRequest.create()
                .withPageParams(circle.CirclesId, page)
                .execute(new CommentsSubscriber(this));
    }

    public void openCommentAdd() {
        CircleCommentAddActivity.start((Activity) context, circle);
    }

    public void openContact(CircleCommentModel model) {
        ContactDetailActivity.start((Activity) context, model.UserId);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first. Any field may be null if its request never started.
        super.onDestroy();
        if (loadCommentsSubscription != null) {
            loadCommentsSubscription.cancel();
        }
        if (detailSubscription != null) {
            detailSubscription.cancel();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (replySubscription != null) {
            replySubscription.cancel();
        }
        if (praiseSubscription != null) {
            praiseSubscription.cancel();
        }
        if (followSubscription != null) {
            followSubscription.cancel();
        }
    }
}
