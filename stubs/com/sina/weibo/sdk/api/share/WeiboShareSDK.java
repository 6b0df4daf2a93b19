// Stand-in for the Sina Weibo SDK (not served by any registry): com.sina.weibo.sdk.api.share.WeiboShareSDK.
// No Weibo app or server exists here: registering works, and a share request ends in failure
// (the auth listener gets a WeiboException, the requesting activity an ERR_FAIL response).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareSDK {

    /** Intent extra a Weibo response arrives with. */
    static final String EXTRA_ERRCODE = "_weibo_resp_errcode";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi();
    }

    static class ShareApi implements IWeiboShareAPI {
        private boolean registered;

        @Override
        public boolean registerApp() {
            registered = true;
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERRCODE)) return false;
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERRCODE, WBConstants.ErrorCode.ERR_FAIL);
            handler.onResponse(response);
            return true;
        }

        @Override
        public boolean sendRequest(final Activity activity, BaseRequest request, AuthInfo authInfo, String token,
                                   final WeiboAuthListener listener) {
            if (!registered) return false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onWeiboException(new WeiboException("Weibo is not available"));
                    if (activity instanceof IWeiboHandler.Response) {
                        Intent intent = new Intent().putExtra(EXTRA_ERRCODE, WBConstants.ErrorCode.ERR_FAIL);
                        handleWeiboResponse(intent, (IWeiboHandler.Response) activity);
                    }
                }
            });
            return true;
        }
    }
}
