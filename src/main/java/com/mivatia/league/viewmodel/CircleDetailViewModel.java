/*
 * Backs the circle detail screen around one CircleModel. It loads pages of that circle's comments
 * into the inherited recycler adapter through CommentsSubscriber. It also sends praise, forward,
 * favorite and report requests for the circle, each answered by its own subscriber. Each kind of
 * request keeps its handle in a separate field, and a new call overwrites the old handle.
 * onDestroy therefore cancels the latest request of each kind, together with the public Rx
 * subscription.
 */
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

public class CircleDetailViewModel extends RecyclerViewModel {

    /**
     * Must be set before any request method or loadPage runs, since each of them reads
     * circle.CirclesId.
     */
    public CircleModel circle;

    private BaseRequest praiseSubscription;

    private BaseRequest forwardSubscription;

    private BaseRequest replySubscription;

    private BaseRequest favoriteSubscription;

    private BaseRequest reportSubscription;

    /**
     * Assigned outside this class. onDestroy unsubscribes it if it is present.
     */
    public Subscription subscription;

    public CircleDetailViewModel(Context context) {
        super(context);
    }

    public void togglePraise() {
        praiseSubscription = CirclePraiseRequest.create()
                .withCircleId(circle.CirclesId)
                .execute(new PraiseSubscriber(this, (BaseActivity) context));
    }

    /**
     * Forwarding reuses the comment request with null content, 0L and the forward flag set to
     * true.
     */
    public void forwardCircle() {
        forwardSubscription = CirclesCommentRequest.create()
                .setParams(circle.CirclesId, null, 0L, true)
                .execute(new CircleForwardSubscriber(this, (BaseActivity) context));
    }

    public void favoriteCircle() {
        favoriteSubscription = FavoriteCirclesRequest.create()
                .withCirclesId(circle.CirclesId)
                .execute(new CircleFavoriteSubscriber(this, (BaseActivity) context));
    }

    public void reportCircle() {
        reportSubscription = CircleReportRequest.create()
                .withCircleId(circle.CirclesId)
                .execute(new CircleReportSubscriber(this, (BaseActivity) context));
    }

    /**
     * Asks for the comment page given by the inherited page field. CommentsSubscriber clears the
     * list when page is 1 and appends the rows otherwise.
     */
    @Override
    public void loadPage() {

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
        super.onDestroy();
        // Each handle stays null until its action first runs, so these checks skip requests that
        // were never started.
        if (forwardSubscription != null) {
            forwardSubscription.cancel();
        }
        if (praiseSubscription != null) {
            praiseSubscription.cancel();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (replySubscription != null) {
            replySubscription.cancel();
        }
        if (favoriteSubscription != null) {
            favoriteSubscription.cancel();
        }
        if (reportSubscription != null) {
            reportSubscription.cancel();
        }
    }
}
