/*
 * Backs a paged list of circles: it fills the shared adapter from one of four list requests chosen
 * by mode, ten rows per page, and reacts to event-bus traffic. The base class drives paging
 * through page, loadData and reloadData. Every response handler here clears the adapter on page 1,
 * appends the rows, records totalCount and shows the loading view when the list is empty. Mode 3
 * first needs a location: loadData starts the location listener and queues a 10 s fallback.
 * onLocationReceived always sends the nearby request, while the fallback sends one only if
 * longitude is still 0 when it fires. Praise results return through CircleUpdateEvent, and
 * BlockEvent or FooterVisibleEvent trigger a reload; these react only after subscribeEvents, and
 * unsubscribeAll tears everything down.
 */
package com.mivatia.league.circle.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.App;
import com.mivatia.league.api.request.ApiSubscription;
import com.mivatia.league.api.request.FollowedCircleRequest;
import com.mivatia.league.api.request.HotCircleRequest;
import com.mivatia.league.api.request.LatestCircleRequest;
import com.mivatia.league.api.request.NearbyCircleRequest;
import com.mivatia.league.api.request.PraiseCircleRequest;
import com.mivatia.league.api.request.RedBonusRequest;
import com.mivatia.league.api.request.ShareCircleRequest;
import com.mivatia.league.circle.view.CircleDetailActivity;
import com.mivatia.league.circle.view.LocationMapActivity;
import com.mivatia.league.contact.view.ContactDetailActivity;
import com.mivatia.league.event.BlockEvent;
import com.mivatia.league.event.CircleUpdateEvent;
import com.mivatia.league.event.FooterVisibleEvent;
import com.mivatia.league.event.RedBonusEvent;
import com.mivatia.league.helper.ApiSubscriber;
import com.mivatia.league.helper.PermissionHelper;
import com.mivatia.league.home.view.MainActivity;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.RedModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.ShareModel;
import com.mivatia.league.widget.share.ShareDialogBuilder;

import rx.Subscriber;
import rx.Subscription;

public class CircleRecyclerViewModel extends UIRecyclerViewModel {

    /**
     * Category filter passed only to the nearby request used by mode 3; the latest, hot and
     * followed requests never receive it.
     */
    public int categoryId;

    /**
     * Coordinates for the nearby request. loadData resets both to 0 on page 1 of mode 3, and
     * loadWithCurrentLocation treats a longitude of 0 as no location yet.
     */
    public double longitude;

    public double latitude;

    /**
     * Search keyword sent only with the nearby request.
     */
    public String keyword;

    /**
     * Holds the latest list request; each load overwrites it, so unsubscribeAll cancels the one
     * stored last.
     */
    private ApiSubscription listRequest;

    private ApiSubscription shareRequest;

    private ApiSubscription redRequest;

    /**
     * Selects the list source in loadData: 0 latest, 1 hot, 2 followed, 3 nearby. Any other value
     * matches no case, so only the page-1 bonus refresh runs.
     */
    public int mode;

    public CircleRecyclerViewModel(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    private Subscription circleEventSubscription;

    private Subscription loadMoreSubscription;

    private Subscription footerSubscription;

    private ApiSubscription bonusNumRequest;

    private ApiSubscription praiseRequest;

    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * constructs this view model. It times the location fallback and is cleared in unsubscribeAll.
     */
    private final Handler fallbackHandler = new Handler();


    /**
     * Fetches the red bonus count and broadcasts it as a RedBonusEvent. It
     * does so only when hosted by MainActivity, and any error is ignored.
     */
    private void loadRedBonusNum() {
        if (context instanceof MainActivity) {
            bonusNumRequest = RedBonusRequest.getInstance().getBonusNum().execute(model -> {
                RedModel red = (RedModel) model.object;
                RedBonusEvent event = new RedBonusEvent();
                event.bonusNum = red.bonusnum;
                EventBus.getInstance().post(event);
            }, throwable -> {
            }, () -> {
            });
        }
    }

    public void openContact(long contactId) {
        // Casts context to Activity; this method and the other navigation methods need the view
        // model to be hosted by an Activity.
        ContactDetailActivity.start((Activity) context, contactId);
    }


    /**
     * Location callback for mode 3. Coordinates are taken only from a fix with a non-empty
     * address; otherwise the earlier values stay, which are 0 and 0 after loadData's reset. The
     * nearby request for the current page is sent in both cases.
     */
    void onLocationReceived(BDLocation location) {
        if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        listRequest = NearbyCircleRequest.getInstance().list(page, 10, longitude, latitude, categoryId, keyword).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable);
            }

            @Override
            public void onNext(Object o) {
                onResult(((ResponseModel) o));
            }

            // Page 1 replaces the list and later pages append to it. A null result or null rows
            // leaves totalCount unchanged and only refreshes the view and the load-more state.
            private void onResult(ResponseModel result) {
                if (page == 1)
                    adapter.clear();
                if (result != null && result.rows != null) {
                    totalCount = result.totalcount;
                    adapter.addAll(result.rows);
                }
                adapter.notifyDataSetChanged();
                updateLoadMoreStatus(false);
                stopRefresh();
                if (adapter.getItemCount() == 0) {
                    setLoadingVisible(true);
                } else {
                    setLoadingVisible(false);
                }
            }
        });
    }

    /**
     * Every subscribed instance reloads through its load-more footer on any BlockEvent, whichever
     * screen posted it.
     */
    void onLoadMoreEvent(BlockEvent event) {
        reloadData(recyclerView.getLoadMoreFooterView());
    }

    /**
     * indexOf decides the match, and -1 means this list does not hold the circle, so nothing
     * changes. On a match the row is removed and re-added at the same index so the adapter holds
     * the event's object. praiseCircle posts this event after updating the praise fields.
     */
    void onCircleUpdate(CircleUpdateEvent event) {
        int position = adapter.indexOf(event.circle);
        if (position != -1) {
            adapter.remove(position);
            adapter.add(event.circle, position);
            loadRedBonusNum();
        }
    }

    /**
     * CircleRedPayViewModel posts this with visible set to true when a payment type takes neither
     * the Alipay nor the WeChat branch; here it reloads through the load-more footer.
     */
    void onFooterVisible(FooterVisibleEvent event) {
        if (event.visible) {
            reloadData(recyclerView.getLoadMoreFooterView());
        }
    }

    public void shareCircle(CircleModel circle) {
        // ApiSubscriber receives the host as a BaseActivity. super.onNext runs its own handling
        // first, and then the share dialog is built from the returned ShareModel's title,
        // description, icon and link.
        shareRequest = ShareCircleRequest.getInstance().share(circle.CirclesId).subscribe(new ApiSubscriber((BaseActivity) context) {
            @Override
            public void onNext(Object o) {
                onResult((ResponseModel) o);
            }

            public void onResult(ResponseModel result) {
                super.onNext(result);
                ShareModel share = (ShareModel) result.object;
                new ShareDialogBuilder()
                        .with(((BaseActivity) CircleRecyclerViewModel.this.context))
                        .title(share.Title)
                        .description(share.Description)
                        .icon(share.Icon)
                        .link(share.Link)
                        .show();
            }
        });
    }

    public void onCircleClick(CircleModel circle) {
        // A RemainNum above 0 opens the detail screen; at 0 or below, the tap praises the circle
        // instead.
        if (circle.RemainNum > 0) {
            CircleDetailActivity.start((Activity) context, circle);
        } else {
            praiseCircle(circle);
        }
    }

    /**
     * Copies HasPraise and PraiseNum from the response into the passed circle in place, then posts
     * CircleUpdateEvent so every subscribed list refreshes that row and reloads the bonus count.
     */
    public void praiseCircle(final CircleModel circle) {
        praiseRequest = PraiseCircleRequest.getInstance().praise(circle.CirclesId).subscribe(new ApiSubscriber((BaseActivity) context) {
            @Override
            public void onNext(Object o) {
                onResult((ResponseModel) o);
            }

            public void onResult(ResponseModel result) {
                super.onNext(result);
                CircleModel praise = (CircleModel) result.object;
                circle.HasPraise = praise.HasPraise;
                circle.PraiseNum = praise.PraiseNum;
                CircleUpdateEvent event = new CircleUpdateEvent();
                event.circle = circle;
                EventBus.getInstance().post(event);
            }
        });
    }

    public void openCircleDetail(CircleModel circle) {
        CircleDetailActivity.start((Activity) context, circle);
    }

    public void viewCircleDetail(CircleModel circle) {
        CircleDetailActivity.start((Activity) context, circle);
    }

    public void openLocationMap(CircleModel circle) {
        LocationMapActivity.start((Activity) context, circle.Latitude, circle.Longitude);
    }

    @Override
    public void loadData() {
        // Every page-1 load also refreshes the red bonus count, which loadRedBonusNum does only
        // under MainActivity.
        if (page == 1)
            loadRedBonusNum();
        switch (mode) {
            case 0:
                listRequest = LatestCircleRequest.getInstance().list(page, 10).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult(((ResponseModel) o));
                    }

                    private void onResult(ResponseModel result) {
                        if (page == 1)
                            adapter.clear();
                        if (result != null && result.rows != null) {
                            totalCount = result.totalcount;
                            adapter.addAll(result.rows);
                        }
                        adapter.notifyDataSetChanged();
                        updateLoadMoreStatus(false);
                        stopRefresh();
                        if (adapter.getItemCount() == 0) {
                            setLoadingVisible(true);
                        } else {
                            setLoadingVisible(false);
                        }
                    }
                });
                break;
            case 1:
                listRequest = HotCircleRequest.getInstance().list(page, 10).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult(((ResponseModel) o));
                    }

                    private void onResult(ResponseModel result) {
                        if (page == 1)
                            adapter.clear();
                        if (result != null && result.rows != null) {
                            totalCount = result.totalcount;
                            adapter.addAll(result.rows);
                        }
                        adapter.notifyDataSetChanged();
                        updateLoadMoreStatus(false);
                        stopRefresh();
                        if (adapter.getItemCount() == 0) {
                            setLoadingVisible(true);
                        } else {
                            setLoadingVisible(false);
                        }
                    }
                });
                break;
            case 2:
                listRequest = FollowedCircleRequest.getInstance().list(page, 10).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable);
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult(((ResponseModel) o));
                    }

                    private void onResult(ResponseModel result) {
                        if (page == 1)
                            adapter.clear();
                        if (result != null && result.rows != null) {
                            totalCount = result.totalcount;
                            adapter.addAll(result.rows);
                        }
                        adapter.notifyDataSetChanged();
                        updateLoadMoreStatus(false);
                        stopRefresh();
                        if (adapter.getItemCount() == 0) {
                            setLoadingVisible(true);
                        } else {
                            setLoadingVisible(false);
                        }
                    }
                });
                break;
            case 3:
                // Page 1 of mode 3 sends no request here. Coordinates are zeroed, the fallback is
                // queued and the location listener is started, so the request comes from
                // onLocationReceived or loadWithCurrentLocation.
                if (page == 1) {
                    longitude = 0;
                    latitude = 0;
                    // fall back to the last known location if no fix arrives within 10 s
                    fallbackHandler.postDelayed(this::loadWithCurrentLocation, 10000);
                    PermissionHelper
                            .getInstance()
                            .setLocationListener(this::onLocationReceived)
                            .start();
                } else {
                    // Later pages reuse the coordinates obtained for page 1.
                    listRequest = NearbyCircleRequest.getInstance().list(page, 10, longitude, latitude, categoryId, keyword).subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            handleError(throwable);
                        }

                        @Override
                        public void onNext(Object o) {
                            onResult(((ResponseModel) o));
                        }

                        private void onResult(ResponseModel result) {
                            if (page == 1)
                                adapter.clear();
                            if (result != null && result.rows != null) {
                                totalCount = result.totalcount;
                                adapter.addAll(result.rows);
                            }
                            adapter.notifyDataSetChanged();
                            updateLoadMoreStatus(false);
                            stopRefresh();
                            if (adapter.getItemCount() == 0) {
                                setLoadingVisible(true);
                            } else {
                                setLoadingVisible(false);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs 10 s after page 1 of mode 3. If longitude is still 0, it takes the app's last stored
     * location, keeping 0 and 0 when that is null, and sends the nearby request. If
     * onLocationReceived has already stored a nonzero longitude, it does nothing.
     */
    void loadWithCurrentLocation() {
        if (longitude == 0) {
            BDLocation location = App.getInstance().getLocation();
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
            listRequest = NearbyCircleRequest.getInstance().list(page, 10, longitude, latitude, categoryId, keyword).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    handleError(throwable);
                }

                @Override
                public void onNext(Object o) {
                    onResult(((ResponseModel) o));
                }

                private void onResult(ResponseModel result) {
                    if (page == 1)
                        adapter.clear();
                    if (result != null && result.rows != null) {
                        totalCount = result.totalcount;
                        adapter.addAll(result.rows);
                    }
                    adapter.notifyDataSetChanged();
                    updateLoadMoreStatus(false);
                    stopRefresh();
                    if (adapter.getItemCount() == 0) {
                        setLoadingVisible(true);
                    } else {
                        setLoadingVisible(false);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeEvents() {
        // The bus is global, so events posted from any screen reach every instance that has
        // subscribed.
        circleEventSubscription = EventBus.getInstance().toObservable(CircleUpdateEvent.class).subscribe(this::onCircleUpdate);
        loadMoreSubscription = EventBus.getInstance().toObservable(BlockEvent.class).subscribe(this::onLoadMoreEvent);
        footerSubscription = EventBus.getInstance().toObservable(FooterVisibleEvent.class).subscribe(this::onFooterVisible);
    }

    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();
        if (listRequest != null)
            listRequest.cancel();
        if (shareRequest != null)
            shareRequest.cancel();
        if (circleEventSubscription != null)
            circleEventSubscription.unsubscribe();
        if (loadMoreSubscription != null)
            loadMoreSubscription.unsubscribe();
        if (footerSubscription != null)
            footerSubscription.unsubscribe();
        if (bonusNumRequest != null)
            bonusNumRequest.cancel();
        if (praiseRequest != null)
            praiseRequest.cancel();
        if (redRequest != null)
            redRequest.cancel();
        // Removes the pending location fallback so loadWithCurrentLocation cannot send a request
        // after teardown.
        fallbackHandler.removeCallbacksAndMessages(null);
    }
}
