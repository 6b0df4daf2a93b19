/*
 * Shares a link to QQ through the Tencent SDK and reports the outcome. initTencent must run before
 * shareToQq, because shareToQq uses the tencent field it creates. The host activity must forward
 * its onActivityResult here so the SDK can call back onComplete, onError or onCancel. Each of
 * these shows a toast and closes the activity without animation, and that cast requires the
 * activity to be a BaseActivity.
 */
package com.mivatia.league.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.draroro.util.EventBus;
import com.draroro.util.FileUtils;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.event.ShareSuccessFlag;
import com.mivatia.league.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

public class ShareManager implements IUiListener {
    Activity activity;
    Tencent tencent;

    public ShareManager(Activity activity) {
        this.activity = activity;
    }

    public void initTencent() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {
        // Share type 1 also posts a ShareSuccessFlag with value true on the EventBus before the toast.
        if (App.getInstance().getShareType() == 1) {
            ShareSuccessFlag successFlag = new ShareSuccessFlag();
            successFlag.value = true;
            EventBus.getInstance().post(successFlag);
        }
        ToastUtils.showToast(App.getInstance(), "分享成功");
        ((BaseActivity) activity).finishWithoutAnimation();
    }

    @Override
    public void onError(UiError error) {
        ToastUtils.showToast(App.getInstance(), "分享失败");
        ((BaseActivity) activity).finishWithoutAnimation();
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(App.getInstance(), "分享取消");
        ((BaseActivity) activity).finishWithoutAnimation();
    }

    /**
     * Title and summary get the current user's invitation code in place of each {invitationcode}
     * marker, and the target URL gets it as an rcode parameter; a null input stays null.
     */
    public void shareToQq(String rawTitle, String rawSummary, String imageUrl, String rawTargetUrl) {
        String title = null;
        String summary = null;
        String targetUrl = null;
        // 替换邀请码占位符，并在链接上附加邀请码
        if (rawTitle != null)
            title = rawTitle.replace("{invitationcode}", App.getInstance().getUserInfo().InvitationCode);
        if (rawSummary != null)
            summary = rawSummary.replace("{invitationcode}", App.getInstance().getUserInfo().InvitationCode);
        if (rawTargetUrl != null) {
            // Appends with & when a query string exists and otherwise starts one with ?, so
            // page?x=1 becomes page?x=1&rcode=CODE and page becomes page?rcode=CODE.
            if (rawTargetUrl.contains("?")) {
                targetUrl = rawTargetUrl + "&rcode=" + App.getInstance().getUserInfo().InvitationCode;
            } else {
                targetUrl = rawTargetUrl + "?rcode=" + App.getInstance().getUserInfo().InvitationCode;
            }
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        // The local icon is written to the temp dir from the app logo only when the file is
        // missing, and is reused on later shares.
        String path = App.getInstance().getTempDir() + File.separator + "icon.jpg";
        File file = new File(path);
        if (!file.exists()) {
            Bitmap bitmap = FileUtils.drawableToBitmap(ContextCompat.getDrawable(activity, R.mipmap.logo));
            FileUtils.saveBitmap(bitmap, path);
        }
        params.putString("imageLocalUrl", path);
        params.putInt("cflag", 2);
        // This object is passed as the listener, so the outcome arrives through onComplete,
        // onError or onCancel.
        tencent.shareToQQ(activity, params, this);
    }

}
