/*
 * Turns special URLs caught by WebActivity into native actions. A URL starting with the
 * R.string.zjrlm prefix carries Base64 JSON for a JSModel, and its action field selects a server
 * request, opening or closing a page, or a payment screen. Server-request results and errors go
 * back to the page by loading "javascript:callback(arg)" into the same WebView. Commands run only
 * when the WebView's current page is an app server page. Every request subscription is collected
 * so that destroy can cancel them all.
 */
package com.mivatia.league.home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.webkit.WebView;

import com.draroro.exception.ApiException;
import com.draroro.util.JsonUtils;
import com.draroro.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.network.api.ApiSubscription;
import com.mivatia.league.network.api.WebApi;
import com.mivatia.league.home.view.WebActivity;
import com.mivatia.league.model.JSModel;
import com.mivatia.league.model.JSOpenModel;
import com.mivatia.league.model.JSPayModel;
import com.mivatia.league.model.JSPostModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.profile.view.QSPayActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.Subscriber;

public class WebViewModel extends BaseViewModel  {

    /**
     * Grows with each postRequest call; entries are never removed.
     */
    private List<ApiSubscription> subscriptions = new ArrayList<>();

    public WebViewModel(Context context) {
        super(context);
    }

    void openPage(JSOpenModel openModel) {
        // The cast requires the view model to be built with an Activity context, as WebActivity
        // does.
        WebActivity.start((Activity) context , openModel.url , openModel.title);
    }

    void openPayPage(JSPayModel payModel) {
        QSPayActivity.start((Activity) context  , payModel.userid , payModel.spareprice);
    }

    /**
     * Forwards onNext and onError to the caller's subscriber; onCompleted is not forwarded.
     */
    public void postRequest(String action , TreeMap<String, Object> map , Subscriber subscriber){
        subscriptions.add(WebApi.getInstance().setAction(action).setParams(map).execute(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              subscriber.onError(e);
            }

            @Override
            public void onNext(Object o) {
               handleResponse((ResponseModel) o);
            }

            public void handleResponse(ResponseModel responseModel) {
                subscriber.onNext(responseModel);
            }
        }));
    }

    /**
     * Returns true when the URL is consumed, either as a bridge command or as an "intent:" URL;
     * null returns false.
     */
    public boolean handleJsBridgeUrl(final WebView view, String url) {
        boolean ret = false;
        if(url == null) return ret;
        if (url != null && url.startsWith(context.getString(R.string.zjrlm))) {
            ret = true;
            // String.replace removes every occurrence of the prefix, not only the leading one. The
            // rest is Base64-decoded with the DEFAULT flags and turned into a string using the
            // platform charset.
            String jsUrl_b64 = url.replace(context.getString(R.string.zjrlm), "");
            String jsUrl = new String(Base64.decode(jsUrl_b64, Base64.DEFAULT));
            com.orhanobut.logger.Logger.json(jsUrl);
           // A null model still leaves ret true, so the WebView does not load the bridge URL.
           final JSModel jsModel = JsonUtils.fromJson(jsUrl, JSModel.class);
           // Commands run only for pages of the app's own server host
           if(jsModel != null && App.getInstance().isServerPage(view.getUrl())){
               if("post".equals(jsModel.action)){
                   // The value is re-serialized and parsed again, so it can be read as whichever
                   // model the action needs.
                   String value = JsonUtils.toJson(jsModel.value);
                   final JSPostModel jsPostModel = JsonUtils.fromJson(value, JSPostModel.class);
                   if (jsPostModel != null) {
                       postRequest(jsPostModel.action, jsPostModel.data, new Subscriber() {
                           @Override
                           public void onCompleted() {

                           }

                           @Override
                           public void onError(Throwable e) {
                               // Falls back to the generic HTTP error text. For ApiException the
                               // message comes from its cause.
                               String em = context.getString(R.string.http_exception_error);
                               if (e != null) {
                                   if (e instanceof ApiException) {
                                       em = ((ApiException)e).getCause().getMessage();
                                   } else {
                                       em = e.getMessage();
                                   }
                               }
                               // the message is passed to the page callback as a quoted string literal
                               String url = String.format("javascript:%s(%s)", jsModel.callback, JSONObject.quote(em));
                               view.loadUrl(url);
                           }

                           @Override
                           public void onNext(Object o) {
                               handleResponse((ResponseModel) o);
                           }

                           public void handleResponse(ResponseModel response) {
                               // The response JSON is inserted raw as the argument; a callback
                               // "cb" gives "javascript:cb({...})".
                               String result = JsonUtils.toJson(response);
                               String responseEvent = String.format("javascript:%s(%s)", jsModel.callback, result);
                               Logger.i("url:"+ responseEvent);
                               view.loadUrl(responseEvent);
                           }
                       });
                   }
               }else if("openpage".equals(jsModel.action)){
                   String value = JsonUtils.toJson(jsModel.value);
                   final JSOpenModel openModel = JsonUtils.fromJson(value, JSOpenModel.class);
                   // Page navigation runs through runOnUiThread on the owning activity.
                   if (openModel != null) {
                       ((Activity)context).runOnUiThread(() -> openPage(openModel));
                   }
               }else if("closepage".equals(jsModel.action)){
                   ((Activity)context).runOnUiThread(() -> close());
               }else if("pay".equals(jsModel.action)){
                   String value = JsonUtils.toJson(jsModel.value);
                   JSPayModel payModel = JsonUtils.fromJson(value, JSPayModel.class);
                   if (payModel != null) {
                       if(payModel.type == 1){
                           ((Activity)context).runOnUiThread(() -> {
                           });
                       }else if(payModel.type == 2){
                           ((Activity)context).runOnUiThread(() -> {
                           });
                       }
                   }
               }else if("spareuserpay".equals(jsModel.action)){
                   // Opens QSPayActivity with the payer id and amount taken from the JSON.
                   String value = JsonUtils.toJson(jsModel.value);
                   JSPayModel payModel = JsonUtils.fromJson(value, JSPayModel.class);
                   if (payModel != null) {
                       ((Activity)context).runOnUiThread(() -> openPayPage(payModel));
                   }
               }
           }
        } else if (url != null && url.startsWith("intent:")) {
            // Consumed so the WebView does not try to load "intent:" URLs; nothing else is done
            // with them.
            ret = true;
        }
        return ret;
    }

    //关闭界面
    void close(){
        ((Activity)context).finish();
    }

    /**
     * Cancels every collected request, so no callback loads JavaScript into a WebView that has
     * been destroyed.
     */
    @Override
    public void destroy() {
        for(ApiSubscription subscription : subscriptions){
            subscription.cancel();
        }
    }
}
