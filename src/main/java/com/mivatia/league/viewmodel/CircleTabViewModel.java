/*
 * Drives one tab of circle posts. listType decides which feed loadData requests, page by page with
 * a page size of ten, and the matching subscriber fills the inherited adapter. Row actions such as
 * praise, forward, and opening the detail, comment or contact screens act on the CircleModel of
 * the tapped row. subscribeEvents listens on RxBus so that changes made on other screens reach
 * this list, for example a circle whose comment or praise count changed. release cancels the
 * latest request of each kind and drops both bus subscriptions.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.CirclePraiseRequest;
import com.mivatia.league.api.request.CirclesCommentRequest;
import com.mivatia.league.api.request.EveryCirclesRequest;
import com.mivatia.league.api.request.FriendCirclesRequest;
import com.mivatia.league.api.request.MyFocusCirclesRequest;
import com.mivatia.league.event.CircleResult;
import com.mivatia.league.event.ValidFlag;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.view.circle.CircleCommentAddActivity;
import com.mivatia.league.view.circle.CircleDetailActivity;
import com.mivatia.league.view.contact.ContactDetailActivity;

import rx.Subscription;

public class CircleTabViewModel extends ListViewModel {

    /**
     * 0 selects FriendCirclesRequest, 1 selects MyFocusCirclesRequest and 2 selects
     * EveryCirclesRequest. Any other value makes loadData send nothing.
     */
    public int listType;

    private BaseRequest listSubscription;

    /**
     * Holds only the most recent forward or praise request. Starting a new one overwrites the
     * handle, so release cancels only that latest one.
     */
    private BaseRequest forwardSubscription;

    private BaseRequest praiseSubscription;

    private Subscription commentEventSubscription;

    private Subscription circleEventSubscription;

    public CircleTabViewModel(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    public void openContact(long userId) {
        ContactDetailActivity.start((Activity) context, userId);
    }

    public void forwardCircle(CircleModel circle) {
        forwardSubscription = CirclesCommentRequest.create()
                .setParams(circle.CirclesId, null, 0L, true)
                .execute(new MessageResponseSubscriber(this, (BaseActivity) context));
    }

    /**
     * The tapped CircleModel is passed to CirclePraiseSubscriber along with the request.
     */
    public void togglePraise(CircleModel circle) {
        praiseSubscription = CirclePraiseRequest.create()
                .withCircleId(circle.CirclesId)
                .execute(new CirclePraiseSubscriber(this, (BaseActivity) context, circle));
    }

    public void openCommentAdd(CircleModel circle) {
        CircleCommentAddActivity.start((Activity) context, circle);
    }


    public void openCircleDetail(CircleModel circle) {
        CircleDetailActivity.start((Activity) context, circle);
    }

    @Override
    public void loadData() {
        // Every case sends the inherited page number with a fixed page size of 10. Each subscriber
        // clears the adapter before adding rows when page is 1.
        switch (listType) {
            case 0:
                listSubscription = FriendCirclesRequest.create()
                        .withPageParams(page, 10)
                        .execute(new FriendCirclesSubscriber(this));
                break;
            case 1:
                listSubscription = MyFocusCirclesRequest.create()
                        .withPageParams(page, 10)
                        .execute(new FocusCirclesSubscriber(this));
                break;
            case 2:
                listSubscription = EveryCirclesRequest.create()
                        .withPageParams(page, 10)
                        .execute(new EveryCirclesSubscriber(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void subscribeEvents() {
        // CommentEventSubscriber swaps an updated circle from a CircleResult back into its list
        // position. ImageSubmitSubscriber posts a ValidFlag after a new post succeeds, and
        // CircleEventSubscriber receives it here.
        commentEventSubscription = RxBus.getDefault().toObservable(CircleResult.class).subscribe(new CommentEventSubscriber(this));
        circleEventSubscription = RxBus.getDefault().toObservable(ValidFlag.class).subscribe(new CircleEventSubscriber(this));
    }

    @Override
    public void release() {
        super.release();

        // The base release runs first. Then every request handle that was started is cancelled and
        // both bus subscriptions are dropped.
        if (listSubscription != null) {
            listSubscription.cancel();
        }
        if (forwardSubscription != null) {
            forwardSubscription.cancel();
        }
        if (praiseSubscription != null) {
            praiseSubscription.cancel();
        }
        if (commentEventSubscription != null) {
            commentEventSubscription.unsubscribe();
        }
        if (circleEventSubscription != null) {
            circleEventSubscription.unsubscribe();
        }
    }
}
