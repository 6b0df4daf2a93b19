/*
 * Drives the detail screen for one circle post: the header is bound from the public circle field
 * into xmlModel, and the recycler list pages through that post's comments. Each user action
 * (praise, reply, delete, share, favorite, location, user list) starts its own request and keeps
 * the handle in a field, so onDestroy can cancel whatever is still running. The praise, reply and
 * delete handlers change circle in place and post a CircleUpdateEvent. The onCreate subscriber
 * receives that event and turns it into a header rebind and a list reload. The caller must assign
 * circle before onCreate, because bindCircleData reads its fields without a null check.
 */
package com.mivatia.league.circle.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.draroro.utils.DialogUtils;
import com.draroro.utils.EventBus;
import com.draroro.utils.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.circle.view.CircleCommentAddActivity;
import com.mivatia.league.circle.view.LocationMapActivity;
import com.mivatia.league.contact.view.ContactDetailActivity;
import com.mivatia.league.event.BlockEvent;
import com.mivatia.league.event.CircleUpdateEvent;
import com.mivatia.league.http.api.ApiSubscription;
import com.mivatia.league.http.api.CircleCommentListApi;
import com.mivatia.league.http.api.CircleFavoriteApi;
import com.mivatia.league.http.api.CircleLocationApi;
import com.mivatia.league.http.api.CircleUserListApi;
import com.mivatia.league.http.api.CommentAddApi;
import com.mivatia.league.http.api.CommentDeleteApi;
import com.mivatia.league.http.api.PraiseApi;
import com.mivatia.league.http.api.RedPacketApi;
import com.mivatia.league.http.api.ShareApi;
import com.mivatia.league.model.CircleCommentModel;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.RedModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.ShareModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.utils.ApiSubscriber;
import com.mivatia.league.utils.TextFormatter;
import com.mivatia.league.utils.TimeUtils;
import com.mivatia.league.widget.RedPacketDialog;
import com.mivatia.league.widget.RedPacketEmptyDialog;
import com.mivatia.league.widget.RedPacketLimitDialog;
import com.mivatia.league.widget.ShareDialog;

import rx.Subscriber;
import rx.Subscription;

public class CircleDetailViewModel extends UIRecyclerViewModel {
    public CircleDetailXmlModel xmlModel;
    public CircleModel circle;
    public UserModel currentUser;

    /**
     * Shared by praise and refreshPraise; each call overwrites it, so onDestroy cancels only the
     * latest praise request.
     */
    private ApiSubscription pendingRequest;
    private ApiSubscription commentsRequest;
    private ApiSubscription locationRequest;
    private ApiSubscription praiseRequest;
    private ApiSubscription userListRequest;
    private ApiSubscription favoriteRequest;
    private ApiSubscription replyRequest;
    private ApiSubscription shareRequest;
    private ApiSubscription deleteCommentRequest;
    /**
     * Bus subscription opened in onCreate and unsubscribed in onDestroy, so update events stop
     * reaching this view model once the screen is gone.
     */
    private Subscription eventSubscription;

    public CircleDetailViewModel(Context context) {
        super(context);
        xmlModel = new CircleDetailXmlModel(context);
        currentUser = App.getInstance().getUser();
    }

    @Override
    public void onCreate() {
        // Every CircleUpdateEvent for this circle (same CirclesId) replaces circle, rebinds the
        // header and calls reloadData. That includes the events this class posts after a praise,
        // reply or delete, so each local change also refreshes the list. Events for other circles
        // are ignored. An error ends the subscription without any notice.
        eventSubscription = EventBus.getDefault().toObservable(CircleUpdateEvent.class)
                .subscribe(new Subscriber<CircleUpdateEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CircleUpdateEvent event) {
                        if (!circle.equals(event.circle)) {
                            return;
                        }
                        circle = event.circle;
                        bindCircleData();
                        reloadData(recyclerView.getLoadMoreFooterView());
                    }
                });
        // Binds the header from the initial circle right away, so the screen does not wait for an
        // update event before showing data.
        bindCircleData();

    }

    /**
     * Copies circle into the observable header fields. It runs on create and after every matching
     * update event, so re-running it must be harmless: each call just overwrites every field and
     * reassigns the same click handlers.
     */
    private void bindCircleData() {
        xmlModel.avatarUrl.set(circle.UserIcon);
        xmlModel.nickName.set(circle.NickName);
        xmlModel.title.set(TextFormatter.format(circle.CirclesTitle));
        // The counters come straight from circle, so they change only when circle is changed and
        // rebound, as the praise, reply and delete handlers do.
        xmlModel.commentText.set(String.format("评论 %d", circle.Comment));
        xmlModel.praiseText.set(String.format("赞 %d", circle.PraiseNum));
        xmlModel.forwardText.set(String.format("转发 %d", circle.ForwardNum));
        // Only an exact HasPraise of 1 counts as praised; any other value shows the normal icon.
        if (circle.HasPraise == 1) {
            xmlModel.praiseIcon.set(ContextCompat.getDrawable(context, R.drawable.ic_click_like_pressed_large));
        } else {
            xmlModel.praiseIcon.set(ContextCompat.getDrawable(context, R.drawable.ic_click_like_normal_large));
        }
        xmlModel.createTime.set(TimeUtils.format(circle.CreateTime));
        xmlModel.locationName.set(circle.GpsName);
        // A non-zero IsShow makes the block visible. hasRemain is true only for a positive
        // RemainNum, the same test loadPraiseState uses before asking for a red packet.
        xmlModel.isVisible.set(circle.IsShow != 0);
        xmlModel.hasRemain.set(circle.RemainNum > 0);
        // New method references are made on each bind; the xml model forwards clicks to whichever
        // was assigned last.
        xmlModel.commentClickListener = this::onCommentClick;
        xmlModel.likeClickListener = this::onLikeClick;
        xmlModel.userClickListener = this::onUserClick;
        xmlModel.locationClickListener = this::onLocationClick;
        xmlModel.shareClickListener = this::onShareClick;
    }


    /**
     * Click entry points wired into xmlModel by bindCircleData; each one only delegates and uses
     * nothing from the clicked view.
     */
    void onCommentClick(View view) {
        openCommentEditor();
    }

    void onLikeClick(View view) {
        praise();
    }

    void onUserClick(View view) {
        openUserProfile();
    }

    void onLocationClick(View view) {
        openLocationMap();
    }

    void onShareClick(View view) {
        share();
    }

    private void openLocationMap() {
        LocationMapActivity.a((Activity) context, circle.Latitude, circle.Longitude);
    }

    private void openUserProfile() {
        ContactDetailActivity.a((Activity) this.context, circle.UserId);
    }

    /**
     * Loads one page of comments for circle using the inherited page counter. Page 1 replaces the
     * list and later pages append. totalCount is updated from each response. Errors go to
     * handleError and skip the footer and refresh updates done in onNext.
     */
    @Override
    public void loadData() {
        commentsRequest = CircleCommentListApi.create().params(circle.CirclesId, page)
                .execute(new Subscriber<ResponseModel<CircleCommentModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(ResponseModel<CircleCommentModel> model) {
                        // The clear happens inside onNext, after the response arrives, so the old
                        // rows stay visible during a refresh instead of blanking early.
                        if (page == 1) {
                            adapter.clear();
                        }
                        // A null response or null rows leaves the list and totalCount unchanged,
                        // but the footer and refresh indicator are still reset below.
                        if (model != null && model.rows != null) {
                            totalCount = model.totalcount;
                            adapter.addAll(model.rows);
                        }
                        adapter.notifyDataSetChanged();
                        updateFooterStatus(recyclerView.getLoadMoreFooterView(), false);
                        stopRefresh();
                    }
                });
    }

    /**
     * Sends the praise request for circle, and onPraiseResult applies the returned state. Errors
     * and completion are ignored, so a failed request leaves the header unchanged.
     */
    public void praise() {
        if (circle == null) {
            return;
        }
        pendingRequest = PraiseApi.create().params(circle.CirclesId)
                .execute(context,
                        this::onPraiseResult,
                        e -> {
                        },
                        () -> {
                        });
    }

    /**
     * Sends the same praise request as praise but routes the result to onLikeResult, which never
     * asks for a red packet, so calling it from the red packet handlers cannot start that chain
     * again.
     */
    public void refreshPraise() {
        if (circle == null) {
            return;
        }
        pendingRequest = PraiseApi.create().params(circle.CirclesId)
                .execute(context,
                        this::onLikeResult,
                        e -> {
                        },
                        () -> {
                        });
    }

    /**
     * Asks for a red packet only while circle has a positive RemainNum; for example, RemainNum 0
     * returns without a request. The result goes to onRewardResult and a failure to onPraiseError,
     * and both may call refreshPraise.
     */
    private void loadPraiseState() {
        if (circle.RemainNum <= 0) {
            return;
        }

        praiseRequest = RedPacketApi.create().params(circle.CirclesId)
                .execute(context,
                        this::onRewardResult,
                        this::onPraiseError,
                        () -> {
                        });
    }

    public void openCommentEditor() {
        CircleCommentAddActivity.a((Activity) context, circle);
    }

    /**
     * Fetches share data and shows a share dialog built from response.object. context must be a
     * BaseActivity, since it is cast both for the subscriber and for the dialog.
     */
    public void share() {
        shareRequest = ShareApi.create().params(circle.CirclesId)
                .execute(new ApiSubscriber<ShareModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel<ShareModel> response) {
                        // super.onNext runs first, so the base subscriber handles the response
                        // before the dialog is built.
                        super.onNext(response);
                        final ShareModel share = response.object;
                        new ShareDialog.Builder().with((BaseActivity) CircleDetailViewModel.this.context)
                                .title(share.Title)
                                .description(share.Description)
                                .icon(share.Icon)
                                .link(share.Link).show();
                    }
                });
    }

    /**
     * On success onFavoriteResult posts a BlockEvent and closes the screen; failures are ignored
     * and the screen stays open.
     */
    public void loadFavorite() {
        if (circle == null) {
            return;
        }
        favoriteRequest = CircleFavoriteApi.create().params(circle.CirclesId)
                .execute(context, this::onFavoriteResult, e -> {
                }, () -> {
                });
    }

    /**
     * Success shows the server's message as it is; failures give no feedback.
     */
    public void loadLocation() {
        if (circle == null) {
            return;
        }
        locationRequest = CircleLocationApi.create().params(circle.CirclesId)
                .execute(context, this::onLocationResult, e -> {
                }, () -> {
                });

    }

    /**
     * Same pattern as loadLocation: the result message is shown and errors are ignored.
     */
    public void loadUserList() {
        if (circle == null) {
            return;
        }
        userListRequest = CircleUserListApi.create().params(circle.CirclesId)
                .execute(context, this::onUserListResult, e -> {
                }, () -> {
                });

    }

    /**
     * Cancels every request handle that was assigned; the null checks cover actions the user never
     * triggered, whose fields stay null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        if (commentsRequest != null) {
            commentsRequest.cancel();
        }
        if (locationRequest != null) {
            locationRequest.cancel();
        }
        if (userListRequest != null) {
            userListRequest.cancel();
        }
        if (favoriteRequest != null) {
            favoriteRequest.cancel();
        }
        if (replyRequest != null) {
            replyRequest.cancel();
        }
        if (shareRequest != null) {
            shareRequest.cancel();
        }
        if (praiseRequest != null) {
            praiseRequest.cancel();
        }
        if (deleteCommentRequest != null) {
            deleteCommentRequest.cancel();
        }
    }

    /**
     * Copies only HasPraise and PraiseNum from the response into circle and keeps every other
     * field. It then posts the updated circle, so the onCreate subscriber rebinds the header and
     * reloads the comments.
     */
    void onLikeResult(ResponseModel<CircleModel> response) {
        final CircleModel other = response.object;
        circle.HasPraise = other.HasPraise;
        circle.PraiseNum = other.PraiseNum;
        final CircleUpdateEvent event = new CircleUpdateEvent();
        event.circle = circle;
        EventBus.getDefault().post(event);
    }

    /**
     * BlockEvent carries no data; it is posted before finish so other subscribers can react while
     * this screen closes.
     */
    void onFavoriteResult(ResponseModel<Object> response) {
        final BlockEvent event = new BlockEvent();
        EventBus.getDefault().post(event);
        ((BaseActivity) context).finish();
    }

    void onUserListResult(ResponseModel<Object> response) {
        ((BaseActivity) context).showMessage(response.message);
    }

    void onLocationResult(ResponseModel<Object> response) {
        ((BaseActivity) context).showMessage(response.message);
    }

    void onRewardResult(ResponseModel<?> model) {
        // 12000 grants a red packet, 12005 and 12006 undo the praise and explain why
        if (model.code == 12000) {
            // The payload is cast to RedModel only in this branch. The amount is shown with two
            // decimals, so 1.5 becomes "1.50". Any code other than the three tested does nothing.
            final RedModel redmodel = (RedModel) (model.object);
            RedPacketDialog.show(
                    (Activity) context, String.format("%.2f", redmodel.amount),
                    redmodel.coupondesc,
                    circle.CirclesId
            );
        } else if (model.code == 12005) {
            refreshPraise();
            RedPacketLimitDialog.show((Activity) context, model.message, circle.CirclesId);
        } else if (model.code == 12006) {
            refreshPraise();
            RedPacketEmptyDialog.show((Activity) context, model.message, circle.CirclesId);
        }
    }

    /**
     * Same state copy and event as onLikeResult, plus a red packet check when the response says
     * the circle is now praised (HasPraise 1). A response with HasPraise 0 stops here.
     */
    void onPraiseResult(ResponseModel<CircleModel> response) {
        final CircleModel other = response.object;
        circle.HasPraise = other.HasPraise;
        circle.PraiseNum = other.PraiseNum;
        final CircleUpdateEvent event = new CircleUpdateEvent();
        event.circle = circle;
        EventBus.getDefault().post(event);
        if (other.HasPraise == 1) {
            loadPraiseState();
        }
    }

    /**
     * Any failure of the red packet request sends the praise request again through refreshPraise.
     */
    void onPraiseError(Throwable e) {
        refreshPraise();
    }

    public void openCommentUser(CircleCommentModel circleComment) {
        ContactDetailActivity.a((Activity) this.context, circleComment.UserId);
    }

    /**
     * Hides the keyboard from the focused view first, then posts the reply under circle, aimed at
     * the given comment's Id. Errors are ignored.
     */
    public void sendReply(String message, CircleCommentModel circleComment) {
        final View view = ((BaseActivity) this.context).getCurrentFocus();
        ViewUtils.hideKeyboard(view);
        replyRequest = CommentAddApi.create().params(circle.CirclesId, message, circleComment.Id, false)
                .execute(context,
                        this::onReplyResult,
                        e -> {
                        },
                        () -> {
                        });
    }

    /**
     * Raises the local comment count by one instead of refetching, then posts the update; the
     * subscriber in onCreate reloads the list so the new reply appears.
     */
    void onReplyResult(ResponseModel<?> response) {
        ((BaseActivity) context).showMessage(response.message);
        final CircleUpdateEvent event = new CircleUpdateEvent();
        circle.Comment += 1;
        event.circle = circle;
        EventBus.getDefault().post(event);
    }

    /**
     * Only the confirm button reaches deleteComment; the cancel handler does nothing.
     */
    public void showDeleteCommentDialog(final CircleCommentModel circleComment) {
        DialogUtils.showDialog(context, "提示", "确定删除这条评论?",
                "确认", (dialog, which) -> deleteComment(circleComment, dialog, which),
                "取消", (dialog, which) -> {
                });
    }

    /**
     * Unlike the other requests, this execute call gets no context. On success onCommentDeleted
     * receives the same comment object, so it can remove that exact row; failures leave the list
     * as it is.
     */
    void deleteComment(CircleCommentModel circleComment, DialogInterface dialog, int which) {
        deleteCommentRequest = CommentDeleteApi.create().params(circleComment.Id).execute(
                response -> onCommentDeleted(circleComment, response),
                e -> {
                },
                () -> {
                }
        );
    }

    /**
     * Removes the row at once, then lowers the count with a floor of zero: Comment 1 becomes 0,
     * and Comment 0 would become -1 and is reset to 0. The posted event still triggers a full
     * reload through the onCreate subscriber.
     */
    void onCommentDeleted(CircleCommentModel circleComment, ResponseModel<?> response) {
        adapter.remove(circleComment);
        circle.Comment -= 1;
        if (circle.Comment < 0) {
            circle.Comment = 0;
        }
        final CircleUpdateEvent event = new CircleUpdateEvent();
        event.circle = circle;
        EventBus.getDefault().post(event);
    }

}
