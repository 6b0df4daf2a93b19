/*
 * Shows a web page and lets the page send commands to the app through bridge URLs that begin with
 * the zjrlm string resource. For a server page, the rest of the URL is Base64-decoded into a
 * JSModel and dispatched by action. post calls the API through RequestViewModel and answers a
 * named JavaScript callback. openpage opens another WebActivity, closepage finishes, and pay or
 * spareuserpay launch a payment screen. onPageStarted keeps pageUrl current, so the host check
 * applies to the page being loaded.
 */
package com.mivatia.league.view.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.draroro.exception.ExceptionWrapper;
import com.draroro.util.JsonUtils;
import com.draroro.view.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.model.JSModel;
import com.mivatia.league.model.JSOpenModel;
import com.mivatia.league.model.JSPayModel;
import com.mivatia.league.model.JSPostModel;
import com.mivatia.league.view.gold.GoldPayActivity;
import com.mivatia.league.view.profile.QSPayActivity;
import com.mivatia.league.view.scare.ScarePayActivity;
import com.mivatia.league.viewmodel.RequestViewModel;

import org.json.JSONObject;

import rx.Subscriber;

public class WebActivity extends BaseActivity {
    /**
     * url_link is the URL to load and obj an optional title; without a title, the page's own title
     * is used.
     */
    public static void start(Activity activity, String url, String pageTitle) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url_link", url);
        intent.putExtra("obj", pageTitle);
        activity.startActivity(intent);
    }

    public WebView webView;
    ProgressBar progressBar;
    public String pageTitle;
    /**
     * Starts as the launch URL and changes on every onPageStarted; the bridge checks this value,
     * not the command URL.
     */
    public String pageUrl;
    RequestViewModel viewModel;

    public RequestViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(RequestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because the bridge uses it for post commands and onDestroy calls its
        // onDestroy without a null check.
        setViewModel(new RequestViewModel(this));
        setContentView(R.layout.activity_web);
        initToolbar();
        webView = findView(R.id.webview);
        progressBar = findView(R.id.progressbar);
        pageTitle = getIntent().getStringExtra("obj");
        pageUrl = getIntent().getStringExtra("url_link");

        WebSettings webSettings = webView.getSettings();
        //设置js支持
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(false);
        //设置网页布局类型：SINGLE_COLUMN,适应屏幕，内容将自动缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);

        // Both clients are attached before loadUrl, so progress, title and URL changes of the
        // first page are seen.
        webView.setWebChromeClient(new WebProgressChromeClient());
        webView.setWebViewClient(new JsBridgeWebViewClient());
        webView.loadUrl(pageUrl);
        // An explicit title wins; otherwise WebProgressChromeClient sets the page's title once it
        // arrives.
        if (!TextUtils.isEmpty(pageTitle)) {
            setTitle(pageTitle);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Catches navigation so that bridge URLs are handled as commands instead of being loaded.
     */
    private class JsBridgeWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Records the URL being loaded so the isServerPage check applies to the current page.
            pageUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Example: with a server page loaded, a bridge URL whose Base64 part decodes to
            // {"action":"closepage"} ends in WebFinishRunnable.
            if (url != null && url.startsWith(getString(R.string.zjrlm))) {
                String enstring = url.replace(getString(R.string.zjrlm), "");
                // the rest of the url is a Base64-encoded JSON command
                String s = new String(Base64.decode(enstring, android.util.Base64.DEFAULT));
                Logger.json(s);

                // A null model runs no action, but the URL is still consumed by the return true
                // below.
                JSModel jsModel = JsonUtils.fromJson(s, JSModel.class);
                // Commands run only for pages of the app's own server host
                if (null != jsModel && App.getInstance().isServerPage(pageUrl)) {
                    if ("post".equals(jsModel.action)) {
                        // value is serialised and parsed again to turn it into the model class
                        // that matches the action.
                        JSPostModel value = JsonUtils.fromJson(JsonUtils.toJson(jsModel.value), JSPostModel.class);
                        if (null != value) {
                            // The reply goes to WebJsCallbackSubscriber, which calls the page's
                            // callback with the JSON result or the quoted error message.
                            getViewModel().requestApi(value.action, value.data, new WebJsCallbackSubscriber(this, jsModel));
                        }
                    } else if ("openpage".equals(jsModel.action)) {
                        JSOpenModel value = JsonUtils.fromJson(JsonUtils.toJson(jsModel.value), JSOpenModel.class);
                        if (null != value) {
                            // On the UI thread runOnUiThread runs the runnable at once; on any
                            // other thread it queues it.
                            runOnUiThread(new WebOpenRunnable(this, value));
                        }
                    } else if ("closepage".equals(jsModel.action)) {
                        runOnUiThread(new WebFinishRunnable(this));
                    }
                    else if ("pay".equals(jsModel.action)) {
                        JSPayModel value = JsonUtils.fromJson(JsonUtils.toJson(jsModel.value), JSPayModel.class);
                        if (null != value) {
                            // type 1 opens ScarePayActivity and type 2 opens GoldPayActivity; any
                            // other type does nothing.
                            if (value.type == 1) {
                                runOnUiThread(new WebScarePayRunnable(this, value));
                            } else if (value.type == 2) {
                                runOnUiThread(new WebGoldPayRunnable(this, value));
                            }
                        }
                    } else if ("spareuserpay".equals(jsModel.action)) {
                        // This action reads userid and spareprice from the same JSPayModel instead
                        // of productid, saleprice and num.
                        JSPayModel value = JsonUtils.fromJson(JsonUtils.toJson(jsModel.value), JSPayModel.class);
                        if (null != value) {
                            runOnUiThread(new WebQSPayRunnable(this, value));
                        }
                    }
                }
                // Every bridge URL is consumed, whether or not a command ran, so the WebView never
                // tries to load it.
                return true;
            } else {
                // The default handling returns false, so the WebView loads other URLs itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

    }

    /**
     * Drives the progress bar and supplies the fallback title.
     */
    private class WebProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
            // 100 means complete, so the bar hides; any lower value, such as the early progress of
            // a new page, shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(pageTitle)) {
                setTitle(title);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; viewModel is always set in onCreate, so
        // it is not null-checked.
        if (webView != null) webView.destroy();
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (webView != null) webView.onPause(); //暂停网页中正在播放的视频
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (webView != null) webView.onResume(); //恢复界面
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and finishes only when no history is left.
        // Returning true stops the default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (this.webView.canGoBack()) {
                        this.webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands the reply of a page's post command (or the error message, as a quoted string) to the
     * page's callback function.
     */
    class WebJsCallbackSubscriber extends Subscriber {
        final JSModel jsModel;

        WebJsCallbackSubscriber(JsBridgeWebViewClient client, JSModel jsModel) {
            this.jsModel = jsModel;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // The message comes from an ExceptionWrapper's cause, otherwise from the throwable
            // itself, and falls back to http_exception_error when e is null.
            String message = getString(R.string.http_exception_error);
            if (e instanceof ExceptionWrapper) {
                message = ((ExceptionWrapper) e).getCause().getMessage();
            } else if (e != null) {
                message = e.getMessage();
            }
            // JSONObject.quote makes a JavaScript string literal; for example, a timeout message
            // with callback cb runs cb("timeout") in the page.
            webView.loadUrl(String.format("javascript:%s(%s)", jsModel.callback, JSONObject.quote(message)));
        }

        @Override
        public void onNext(Object o) {
            // The result is inserted as a JSON literal, so the callback receives an object or
            // value, not a string.
            webView.loadUrl(String.format("javascript:%s(%s)", jsModel.callback, JsonUtils.toJson(o)));
        }
    }

    class WebOpenRunnable implements Runnable {
        final JSOpenModel value;

        WebOpenRunnable(JsBridgeWebViewClient client, JSOpenModel value) {
            this.value = value;
        }

        @Override
        public void run() {
            // Opens another WebActivity on top with the page's URL and title; this page stays
            // underneath in the back stack.
            WebActivity.start(WebActivity.this, value.url, value.title);
        }
    }

    class WebFinishRunnable implements Runnable {
        WebFinishRunnable(JsBridgeWebViewClient client) {
        }

        @Override
        public void run() {
            finish();
        }
    }

    class WebScarePayRunnable implements Runnable {
        final JSPayModel value;

        WebScarePayRunnable(JsBridgeWebViewClient client, JSPayModel value) {
            this.value = value;
        }

        @Override
        public void run() {
            // productid, saleprice and num are passed on as they stand.
            ScarePayActivity.start(WebActivity.this, value.productid, value.saleprice, value.num);
        }
    }

    class WebGoldPayRunnable implements Runnable {
        final JSPayModel value;

        WebGoldPayRunnable(JsBridgeWebViewClient client, JSPayModel value) {
            this.value = value;
        }

        @Override
        public void run() {
            // Same fields as the scare pay case, sent to GoldPayActivity.launch instead.
            GoldPayActivity.launch(WebActivity.this, value.productid, value.saleprice, value.num);
        }
    }

    class WebQSPayRunnable implements Runnable {
        final JSPayModel value;

        WebQSPayRunnable(JsBridgeWebViewClient client, JSPayModel value) {
            this.value = value;
        }

        @Override
        public void run() {
            // Only userid and spareprice are passed to QSPayActivity.
            QSPayActivity.start(WebActivity.this, value.userid, value.spareprice);
        }
    }
}
