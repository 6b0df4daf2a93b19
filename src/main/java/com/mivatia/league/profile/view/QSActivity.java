package com.mivatia.league.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.draroro.utils.EventBus;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.event.FooterVisibleEvent;
import com.mivatia.league.home.view.WebActivity;
import com.mivatia.league.model.ConfigModel;

import rx.Subscriber;
import rx.Subscription;

public class QSActivity extends WebActivity {

    private Subscription refreshSubscription;

    /**
     * The page URL goes under "url_link"; obj is passed through under "obj" unparsed by this
     * class.
     */
    public static void startQS(Activity activity, String url, String obj) {
        Intent intent = new Intent(activity, QSActivity.class);
        intent.putExtra("url_link", url);
        intent.putExtra("obj", obj);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A raw Subscriber, so onNext casts; the stream is typed to FooterVisibleEvent and errors
        // are ignored.
        refreshSubscription = EventBus.getDefault().toObservable(FooterVisibleEvent.class).subscribe(new Subscriber() {


            public void onFooterVisible(FooterVisibleEvent event) {
                // Any visible footer event reloads the page.
                if (event.visible) {
                    QSActivity.this.reload();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //no op
            }

            @Override
            public void onNext(Object o) {
                onFooterVisible((FooterVisibleEvent) o);
            }
        });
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
            // The rule page opens only when the config and its grouprewarddetail exist; the item
            // is consumed either way.
            if (model != null && model.grouprewarddetail != null) {
                start(this, model.grouprewarddetail.LinkUrl, "规则记录");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops reloads from reaching a destroyed activity.
        if (refreshSubscription != null)
            refreshSubscription.unsubscribe();
    }
}
