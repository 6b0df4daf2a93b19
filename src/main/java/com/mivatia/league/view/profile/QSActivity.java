/*
 * Web page screen built on WebActivity. It is opened with a url under "url_link" and a string
 * under "obj", and it listens for NamedFlag events through a QSBooleanSubscriber from onCreate
 * until onDestroy. Its rule menu item opens the configured grouprewarddetail link in another web
 * page.
 */
package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.draroro.util.EventBus;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.view.home.WebActivity;

import rx.Subscription;

public class QSActivity extends WebActivity {

    private Subscription refreshSubscription;

    /**
     * The extra keys must match what WebActivity reads.
     */
    public static void launchWithUrl(Activity activity, String url, String obj) {
        Intent intent = new Intent(activity, QSActivity.class);
        intent.putExtra("url_link", url);
        intent.putExtra("obj", obj);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page is set up by the superclass before the event subscription starts.
        super.onCreate(savedInstanceState);
        // A pay result that closes the pay screen closes this page too.
        refreshSubscription = EventBus.getInstance().toObservable(NamedFlag.class).subscribe(new QSBooleanSubscriber(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_qs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_rule) {
            final ConfigModel model = App.getInstance().getConfig();
            // With no config or no rule detail nothing opens, but the item is still consumed.
            if (model != null && model.grouprewarddetail != null) {
                start(this, model.grouprewarddetail.LinkUrl, "规则记录");
            }
            return true;
        }

        // Other items, such as the toolbar's own, go to WebActivity.
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pay results from reaching a destroyed activity.
        if (refreshSubscription != null)
            refreshSubscription.unsubscribe();
    }
}
