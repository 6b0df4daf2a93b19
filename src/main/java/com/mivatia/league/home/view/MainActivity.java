/*
 * Hosts the app's main screen: a bottom bar with three fragment tabs, a message check that repeats
 * every two minutes, and a config reload on every resume. Each message-check result is wrapped in
 * a CheckMessageEvent and posted on the EventBus; each config result is stored in App. The handler
 * and pollRunnable are created in onCreate and must be removed in onDestroy, or the poll keeps
 * posting itself. Launch extras decide whether a WebActivity opens on top ("obj", in onCreate and
 * onNewIntent) and whether a one-time confirmation dialog appears ("extra", in onCreate only).
 */
package com.mivatia.league.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.draroro.util.DialogUtils;
import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.circle.view.CircleFragment;
import com.mivatia.league.contact.view.ContactFragment;
import com.mivatia.league.event.CheckMessageEvent;
import com.mivatia.league.event.InitEvent;
import com.mivatia.league.network.api.ApiSubscription;
import com.mivatia.league.network.api.ConfigRequest;
import com.mivatia.league.network.api.MessageApi;
import com.mivatia.league.model.CheckMessageModel;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.profile.view.ProfileFragment;
import com.mivatia.league.upgrade.UpgradeService;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarFragment;

import rx.Subscriber;
import rx.Subscription;

public class MainActivity extends BaseActivity {

    /**
     * Created in onCreate. Its current tab position is used as the index into the fragment list in
     * onBackPressed, and its selection is saved in onSaveInstanceState.
     */
    private BottomBar bottomBar;
    /**
     * Overwritten by every checkMessages call, so onDestroy can cancel only the most recent poll
     * request.
     */
    private ApiSubscription messageSubscription;
    /**
     * Unsubscribed in onDestroy when it is non-null.
     */
    public Subscription subscription;
    /**
     * Reassigned on every onResume and cancelled by its own subscriber after the first response or
     * error.
     */
    ApiSubscription configSubscription;
    private Handler handler;
    private Runnable pollRunnable;

    /**
     * Sends one message-check request. Errors and completion are ignored, so a failed check just
     * waits for the next tick of pollRunnable.
     */
    private void checkMessages() {
        messageSubscription = MessageApi.getInstance().checkMessage().execute(new Subscriber() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                // The cast throws ClassCastException if the emitted item is not a ResponseModel;
                // the same holds for the CheckMessageModel cast below.
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel responseModel) {
                CheckMessageEvent event = new CheckMessageEvent();
                event.model = (CheckMessageModel) responseModel.object;
                EventBus.getInstance().post(event);
            }
        });
    }

    /**
     * Launches with no extras, so onCreate opens no web page and shows no dialog.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * The "obj" string is forwarded as the URL of a WebActivity, both from onCreate and from
     * onNewIntent.
     */
    public static void startWithObject(Activity activity, String object) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("obj", object);
        activity.startActivity(intent);
    }

    /**
     * The boolean under "extra" is read only in onCreate; when it is true, the confirmation dialog
     * is shown once on creation.
     */
    public static void startWithFlag(Activity activity, boolean extra ) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("extra", extra);
        activity.startActivity(intent);
    }

    //读取配置项
    private void loadConfig() {
        // Stores the returned ConfigModel in App, then cancels the subscription, so each resume
        // makes at most one config request.
        configSubscription = ConfigRequest.getInstance().getConfig().execute(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                configSubscription.cancel();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel responseModel) {
                ConfigModel model = (ConfigModel) responseModel.object;
                App.getInstance().setConfig(model);
                configSubscription.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Relies on the fragment list order matching the tab order (0 circle, 1 contact, 2
        // profile) set in onCreate.
        Fragment fragment = getSupportFragmentManager().getFragments().get(bottomBar.getCurrentTabPosition());
        if (fragment instanceof CircleFragment) {
            if (!((CircleFragment) fragment).onBackPressed()) {
                // When CircleFragment does not consume Back, the task is sent to the background
                // instead of finishing, so this activity stays alive.
                moveTaskToBack(false);
            }
        } else {
            moveTaskToBack(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Passing savedInstanceState lets the bar restore the tab saved by onSaveInstanceState
        // below.
        bottomBar = BottomBar.attach(this, savedInstanceState);
        bottomBar.setActiveTabColor(ContextCompat.getColor(this,R.color.colorYellow));
        bottomBar.a();
        bottomBar.setBottomItemayoutResource(R.layout.bottom_bar_item_fixed);
        bottomBar.setFragmentItems(getSupportFragmentManager(), R.id.fragmentContainer,
                new BottomBarFragment(CircleFragment.newInstance(), R.drawable.ic_tab_circle, "自媒体"),
                new BottomBarFragment(ContactFragment.newInstance(), R.drawable.ic_tab_friend, "通讯录"),
                new BottomBarFragment(ProfileFragment.newInstance(), R.drawable.ic_tab_profile, "我的")
        );
        UpgradeService.start(this);
        handler = new Handler();
        // Each run checks messages, then re-posts itself 2 * 60 * 1000 = 120000 ms later. The
        // first run happens immediately through handler.post, and the loop continues until
        // onDestroy removes the callback.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                checkMessages();
                handler.postDelayed(this, 2 * 60 * 1000);
            }
        };
        handler.post(pollRunnable);

        EventBus.getInstance().post(new InitEvent());
        // TextUtils.isEmpty is true for both null and "", so a plain start() launch skips the web
        // page.
        String obj = getIntent().getStringExtra("obj");
        if(!TextUtils.isEmpty(obj)){
            WebActivity.start(this , obj , null);
        }
        // Defaults to false when the extra is absent.
        boolean extra = getIntent().getBooleanExtra("extra" , false);
        if(extra){
            DialogUtils.showDialog(this , null , "微信绑定成功，资金已同步，请查看\"我的钱包\"" , "确认" , (dialog , which)->{
                } ,null , null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (messageSubscription != null) {
            messageSubscription.cancel();
        }
        // Without this the runnable would keep re-posting itself and calling checkMessages after
        // the activity is gone.
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Handles re-delivery to an existing instance. Only "obj" is read here, and getIntent() still
     * returns the first intent because setIntent is not called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String obj = intent.getStringExtra("obj");
        if(!TextUtils.isEmpty(obj)){
            WebActivity.start(this , obj , null);
        }
    }

    /**
     * Reloads the config each time the activity comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadConfig();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bottomBar.onSaveInstanceState(outState);
    }
}
