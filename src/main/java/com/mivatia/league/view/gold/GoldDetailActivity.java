/*
 * A WebActivity for an item's detail page, started with the page url under url_link and a fixed
 * title under obj. While the activity exists, it subscribes to NamedFlag events on the event bus
 * and hands each one to OpenViewSubscriber, which calls a script function in the page.
 */
package com.mivatia.league.view.gold;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draroro.util.EventBus;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.view.home.WebActivity;

import rx.Subscription;

public class GoldDetailActivity extends WebActivity {

    public static void launch(Activity from, String url) {
        Intent i = new Intent(from, GoldDetailActivity.class);
        i.putExtra("url_link", url);
        i.putExtra("obj", "商品详情");
        from.startActivity(i);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        busSubscription = EventBus.getDefault()
                .toObservable(NamedFlag.class)
                .subscribe(new OpenViewSubscriber(this));
    }

    /**
     * Unsubscribing here stops bus events from reaching the subscriber after this activity is
     * destroyed.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
    }

    private Subscription busSubscription;
}
