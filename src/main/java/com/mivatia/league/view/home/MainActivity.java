/*
 * Hosts the main screen: a bottom bar with four tab fragments, an unread badge on the fourth tab,
 * and a periodic poll that feeds the badge. MessagePollTask runs on a Handler and calls
 * subscribeUnreadCount. CheckMessageSubscriber posts the result on the event bus, and
 * MessageCountSubscriber, subscribed in onCreate, turns it into the badge. An obj boolean extra,
 * set by startWithRewardNotice, selects the fourth tab and shows a reward dialog, whether the
 * extra arrives at creation or through onNewIntent. URL and config requests are sent again on
 * every resume.
 */
package com.mivatia.league.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.draroro.util.DialogUtils;
import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.CheckMessageRequest;
import com.mivatia.league.api.request.GetConfigRequest;
import com.mivatia.league.api.request.GetUrlRequest;
import com.mivatia.league.event.CheckMessageResult;
import com.mivatia.league.event.EnabledFlag;
import com.mivatia.league.upgrade.UpgradeService;
import com.mivatia.league.view.circle.CircleTabsFragment;
import com.mivatia.league.view.contact.ContactFragment;
import com.mivatia.league.view.discover.DiscoverFragment;
import com.mivatia.league.view.profile.ProfileFragment;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarBadge;
import com.roughike.bottombar.BottomBarFragment;

import rx.Subscription;

public class MainActivity extends BaseActivity {

    BottomBar bottomBar;
    BottomBarBadge badgeView;
    GetUrlRequest urlRequest;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Sets the obj extra that onCreate and onNewIntent read; start() leaves it unset, and a
     * missing extra reads as false.
     */
    public static void startWithRewardNotice(Activity activity, boolean showRewardNotice) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("obj", showRewardNotice);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished here, so it stays alive with its poll still scheduled while
        // the task is in the background.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // attach receives the saved state so the selected tab can be restored, and
        // onSaveInstanceState writes the bar's state back.
        bottomBar = BottomBar.attach(this, savedInstanceState);
        bottomBar.setActiveTabColor(ContextCompat.getColor(this, R.color.colorYellow));
        bottomBar.a();
        bottomBar.setBottomItemayoutResource(R.layout.bottom_bar_item_fixed);
        // Tab order matters: index 3 is the ProfileFragment tab, which is used both for the unread
        // badge and for the reward notice.
        bottomBar
                .setFragmentItems(getSupportFragmentManager(), R.id.fragmentContainer,
                        new BottomBarFragment(CircleTabsFragment.newInstance(),
                                R.drawable.ic_tab_circle,
                                "说说"),
                        new BottomBarFragment(ContactFragment.newInstance(),
                                R.drawable.ic_tab_friend,
                                "通讯录"),
                        new BottomBarFragment(DiscoverFragment.newInstance(),
                                R.drawable.ic_tab_discover,
                                "发现"),
                        new BottomBarFragment(new ProfileFragment(), R.drawable.ic_tab_profile, "我的"));


        UpgradeService.start(this);

        // Kept in a field so onDestroy can unsubscribe; otherwise the bus would keep holding the
        // subscriber and, through it, this activity.
        subscription = EventBus.getInstance().toObservable(CheckMessageResult.class).subscribe(new MessageCountSubscriber(this));

        handler = new Handler();
        pollTask = new MessagePollTask(this);
        // post runs the first poll on a later turn of the main loop rather than inline.
        // MessagePollTask then schedules itself again every 120000 ms, which is two minutes.
        handler.post(pollTask);

        EventBus.getInstance().post(new EnabledFlag());

        if (getIntent().getBooleanExtra("obj", false)) {
            // Jumps to the profile tab without animation before the dialog appears. The dialog's
            // listener has an empty body.
            bottomBar.selectTabAtPosition(3, false);
            DialogUtils.showDialog(this, null, "恭喜获得100元联盟奖励", "确定",
                    new RewardDialogListener(this), null, null);
        }
    }

    /**
     * Called on every poll tick. Each call replaces unreadSubscription with the newest request,
     * and only that request is cancelled in onDestroy.
     */
    final void subscribeUnreadCount() {
        unreadSubscription = CheckMessageRequest.create().withToken().execute(new CheckMessageSubscriber(this));
    }

    /**
     * Drops the bus subscription, cancels the latest unread request and removes the pending poll
     * so it cannot fire after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
        if (unreadSubscription != null) unreadSubscription.cancel();
        handler.removeCallbacks(pollTask);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("obj", false)) {
            bottomBar.selectTabAtPosition(3, false);
            DialogUtils.showDialog(this, null, "恭喜获得100元联盟奖励", "确定",
                    new RewardNewIntentListener(this), null, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not only once, and each field keeps only the latest
        // request.
        loadUrl();
        loadConfig();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        bottomBar.onSaveInstanceState(savedInstanceState);
    }

    public Subscription subscription;
    Handler handler;
    private Runnable pollTask;
    private BaseRequest unreadSubscription;

    BaseRequest configRequest;

    private void loadConfig() {
        configRequest = GetConfigRequest.newInstance().resetParams().execute(new MainConfigSubscriber(this));
    }

    private void loadUrl() {
        urlRequest = (GetUrlRequest) new GetUrlRequest().execute(new MainUrlSubscriber(this));
    }

}
