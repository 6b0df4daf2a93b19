/*
 * Shows a URL in a WebView. The URL and an optional title come from extras; pages on the app
 * server get the login token appended. Link navigation is routed through
 * WebViewModel.handleJsBridgeUrl, which can intercept bridge commands. Downloads go to an external
 * app through a chooser, and load progress drives a progress bar. On pause and resume the page's
 * JavaScript functions onCloseView() and onOpenView() are called, so the page can react to
 * visibility.
 */
package com.mivatia.league.home.view;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draroro.view.base.BaseBindingActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.databinding.WebBinding;
import com.mivatia.league.home.viewmodel.WebViewModel;

/**
 * Note that start stores the title under "obj", while MainActivity uses "obj" for a URL that it
 * passes on to this activity.
 */
public class WebActivity extends BaseBindingActivity<WebViewModel, WebBinding> {

    public String title;
    public String url;

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url_link", url);
        intent.putExtra("obj", title);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // The binding must be set before any getBinding() call below; the view model is created
        // with this activity as its context.
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_web));
        setViewModel(new WebViewModel(this));
        initToolbar();
        title = getIntent().getStringExtra("obj");
        url = getIntent().getStringExtra("url_link");
        WebSettings webSettings = ((WebBinding) getBinding()).webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //加载使用宽视图port
        webSettings.setLoadWithOverviewMode(true);
        // 是否支持开启缓存
        webSettings.setAppCacheEnabled(false);
        // 是否开启数据库存储
        webSettings.setDatabaseEnabled(false);
        //开启本地存储DOM
        webSettings.setDomStorageEnabled(true);
        //排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //添加缩放功能
        webSettings.setSupportZoom(true);
        //webview加载url回调函数
        ((WebBinding) getBinding()).webView.setWebChromeClient(new ProgressChromeClient());
        ((WebBinding) getBinding()).webView.setWebViewClient(new WebClient());
        ((WebBinding) getBinding()).webView.setDownloadListener(new ExternalDownloadListener());

        // The token is appended before loading, so the first request already carries it.
        url = appendToken(this.url);
        // With no title extra, the toolbar title is set later by
        // ProgressChromeClient.onReceivedTitle.
        if(!TextUtils.isEmpty(title)){
            setTitle(title);
        }
        ((WebBinding) getBinding()).webView.loadUrl(url);
    }

    /**
     * Returns null for a null or empty URL. The URL comes back unchanged when the user is not
     * logged in, when it is not a server page, or when it already contains "token=". Otherwise the
     * token goes after "&" or "?": "/a?x=1" becomes "/a?x=1&token=T", and "/a" becomes
     * "/a?token=T".
     */
    private String appendToken(String downloadURL) {
        if(TextUtils.isEmpty(downloadURL)){
            return null;
        }
        if (App.getInstance().isLogin() == false || !App.getInstance().isServerPage(downloadURL)) {
            return downloadURL;
        }
        if (downloadURL.contains("token=")) {
            return downloadURL;
        }
        if (downloadURL.contains("?")) {
            return downloadURL + String.format("&token=%s" ,  App.getInstance().getToken());
        } else {
            return downloadURL + String.format("?token=%s" ,  App.getInstance().getToken());
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before super.onDestroy tears down the rest.
        if (((WebBinding) getBinding()).webView != null) {
            ((WebBinding) getBinding()).webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the screen instead of going back in the WebView's history.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //在需要进行webview内部跳转的地方添加隔离判断
            boolean ret = getViewModel().handleJsBridgeUrl(view , url);
            // Returning true stops the WebView from loading a URL that the view model consumed as
            // a bridge command.
            return ret ? true : super.shouldOverrideUrlLoading(view, url);
        }
    }

    private class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Passes the download URL to whichever app the user picks from the chooser, instead of
            // downloading inside the WebView.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri downloadUri = Uri.parse(url);
            intent.setData(downloadUri);
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            ((WebBinding) getBinding()).progressBar.setProgress(newProgress);
            // Hides the bar at 100 and shows it again on any lower value, so each new navigation
            // reveals it.
            if (newProgress == 100) {
                ((WebBinding) getBinding()).progressBar.setVisibility(View.GONE);
            } else {
                ((WebBinding) getBinding()).progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A non-empty page title replaces any title given in the extras.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    /**
     * Pauses the WebView, then tells the page it is closing by evaluating
     * javascript:onCloseView().
     */
    @Override
    protected void onPause() {
        if (((WebBinding) getBinding()).webView != null) {
            ((WebBinding) getBinding()).webView.onPause();
        }
        super.onPause();
        ((WebBinding) getBinding()).webView.loadUrl(String.format("javascript:%s()", "onCloseView"));
    }

    /**
     * Resumes the WebView and evaluates javascript:onOpenView() before super.onResume.
     */
    @Override
    protected void onResume() {
        if (((WebBinding) getBinding()).webView != null) {
            ((WebBinding) getBinding()).webView.onResume();
        }
        ((WebBinding) getBinding()).webView.loadUrl(String.format("javascript:%s()", "onOpenView"));
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
