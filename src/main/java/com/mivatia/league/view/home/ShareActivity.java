/*
 * Shows a full-window share chooser with four targets and hands the title, subtitle, thumbnail URL
 * and link that start() packed into the intent to the chosen target. Each click listener calls one
 * of the share methods, and each method reads the extras again from the launching intent. The
 * Weibo path and both WeChat paths finish the activity at once. The QQ path leaves it open, and
 * onActivityResult forwards results to the ShareManager set up in onCreate.
 */
package com.mivatia.league.view.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;
import com.mivatia.league.binding.ShareBinding;
import com.mivatia.league.share.ShareManager;
import com.mivatia.league.weibo.WeiboShareActivity;
import com.mivatia.league.wxapi.WXShareHelper;

public class ShareActivity extends BaseActivity {

    /**
     * Extras keys: obj holds the title, extra the subtitle, other the thumbnail URL, url_link the
     * link and resource fromWhere; the share methods read every key except resource.
     */
    public static void start(Activity activity, String title, String subTitle,
                             String thumpUrl,
                             String link,
                             int fromWhere) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("obj", title);
        intent.putExtra("extra", subTitle);
        intent.putExtra("other", thumpUrl);
        intent.putExtra("url_link", link);
        intent.putExtra("resource", fromWhere);
        activity.startActivity(intent);
    }

    ShareBinding binding;
    ShareManager shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(-1, -1);
        binding.shareWeibo.setOnClickListener(new ShareWeiboClickListener(this));
        binding.shareWXCircle.setOnClickListener(new ShareWeChatTimelineClickListener(this));
        binding.shareWXFriend.setOnClickListener(new ShareWeChatClickListener(this));
        binding.shareQQ.setOnClickListener(new ShareQqClickListener(this));
        // shareQq and onActivityResult use shareHelper, so it is created and its Tencent part
        // initialised here, before any click is handled.
        shareHelper = new ShareManager(this);
        shareHelper.initTencent();
    }

    /**
     * Opens the Weibo share screen with the title, subtitle and link, then closes this chooser
     * through finishWithoutAnimation.
     */
    final void shareWeibo() {
        String title = getIntent().getStringExtra("obj");
        String subTitle = getIntent().getStringExtra("extra");
        String thumbUrl = getIntent().getStringExtra("other");
        String link = getIntent().getStringExtra("url_link");

        WeiboShareActivity.start(this, title, subTitle, link);
        finishWithoutAnimation();
    }

    /**
     * Builds a fresh WXShareHelper on each call, sends all four values to shareToSession, then
     * closes the chooser.
     */
    final void shareWeChat() {
        String title = getIntent().getStringExtra("obj");
        String subTitle = getIntent().getStringExtra("extra");
        String thumbUrl = getIntent().getStringExtra("other");
        String link = getIntent().getStringExtra("url_link");
        WXShareHelper wxShareHelper = new WXShareHelper(this);
        wxShareHelper.shareToSession(title, subTitle, thumbUrl, link, 0);
        finishWithoutAnimation();
    }

    /**
     * Same steps as shareWeChat but through shareToTimeline; the shareWXCircle button triggers it.
     */
    final void shareWeChatTimeline() {
        String title = getIntent().getStringExtra("obj");
        String subTitle = getIntent().getStringExtra("extra");
        String thumbUrl = getIntent().getStringExtra("other");
        String link = getIntent().getStringExtra("url_link");
        WXShareHelper wxShareHelper = new WXShareHelper(this);
        wxShareHelper.shareToTimeline(title, subTitle, thumbUrl, link, 0);
        finishWithoutAnimation();
    }

    /**
     * Unlike the other three share methods, this one does not finish the activity.
     */
    public void shareQq() {
        String title = getIntent().getStringExtra("obj");
        String subTitle = getIntent().getStringExtra("extra");
        String thumbUrl = getIntent().getStringExtra("other");
        String link = getIntent().getStringExtra("url_link");
        shareHelper.shareToQq(title, subTitle, thumbUrl, link);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to shareHelper without calling super.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

}
