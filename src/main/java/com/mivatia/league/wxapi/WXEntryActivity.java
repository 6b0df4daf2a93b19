/*
 * Receives WeChat's callbacks after a share. onCreate and onNewIntent hand the incoming intent to
 * the WeChat API, which calls onReq or onResp. onResp toasts the outcome of a send-message
 * response, posts a ShareSuccessFlag on success for share type 1, and closes the activity; onReq
 * does nothing.
 */
package com.mivatia.league.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.event.ShareSuccessFlag;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeiXin share callback.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate with the app id and reused by onNewIntent for later callback intents.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent pointing at the newest callback intent rather than the one
        // that first launched the activity.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every response is logged, but only a send-message response is acted on below; other types are ignored.
        Logger.e("resp.errCode:" + baseResp.errCode + ",resp.errStr:" + baseResp.errStr);

        // response to a send-message request
        if(baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Every branch finishes the activity; a response of another type leaves it open.
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    this.showToastRes(R.string.toast_share_cancel);
                    this.finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    this.showToastRes(R.string.toast_share_success);
                    // Share type 1 also posts a true ShareSuccessFlag event on success, as the Weibo
                    // share does.
                    if(App.getInstance().getShareType() == 1) {
                        ShareSuccessFlag successFlag = new ShareSuccessFlag();
                        successFlag.value = true;
                        EventBus.getDefault().post(successFlag);
                    }
                    this.finish();
                    break;
                // These three codes and any code not listed count as a failed share and show the
                // same failure toast.
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                default:
                    this.showToastRes(R.string.toast_share_fail);
                    this.finish();
                    break;
            }
        }
    }
}
