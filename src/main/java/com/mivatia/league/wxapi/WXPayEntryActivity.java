/*
 * Receives WeChat's payment result and turns it into a NamedFlag event posted on the EventBus,
 * with value true on success and false otherwise, then closes without animation. onCreate and
 * onNewIntent pass the intent to the WeChat API, which calls onResp; only responses of type 5 are
 * handled and any other type is only logged.
 */
package com.mivatia.league.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.mivatia.league.R;
import com.mivatia.league.event.NamedFlag;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeiXin pay callback.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument false turns off signature checking, whereas WXShareHelper passes
        // true.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.e("resp.errCode:" + baseResp.errCode + ",resp.errStr:" + baseResp.errStr);

        // 5: response to a pay request
        if(baseResp.getType() == 5) {
            NamedFlag flag = new NamedFlag();
            switch (baseResp.errCode){
                case 0: // success
                    flag.value = true;
                    flag.label = "\u652f\u4ed8\u6210\u529f";
                    EventBus.getDefault().post(flag);
                    this.finishWithoutAnimation();
                    break;
                default:
                    flag.value = false;
                    // The failure label fills toast_pay_result_callback_msg with the error text
                    // and the error code as a string; code -1, for example, is passed as "-1".
                    flag.label = getString(R.string.toast_pay_result_callback_msg, baseResp.errStr, String.valueOf(baseResp.errCode));
                    EventBus.getDefault().post(flag);
                    this.finishWithoutAnimation();
                    break;
            }
        }
    }
}
