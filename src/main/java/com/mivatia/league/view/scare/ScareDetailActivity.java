/*
 * Shows a product page in WebActivity and, while the activity is alive, listens for NamedFlag
 * events on the shared event bus so the page can be told to react.
 */
package com.mivatia.league.view.scare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draroro.util.EventBus;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.view.home.WebActivity;

import rx.Subscription;

public class ScareDetailActivity extends WebActivity {

    private Subscription subscription;

    public static void start(Activity activity, String openUrl) {
        Intent intent = new Intent(activity, ScareDetailActivity.class);
        intent.putExtra("url_link", openUrl);
        // The fixed page title travels under obj, next to the URL.
        intent.putExtra("obj", "商品详情");
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.subscription = EventBus.getInstance().observe(NamedFlag.class).subscribe(new ScareDetailEventSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops events from reaching a destroyed activity and its web view.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }
}
