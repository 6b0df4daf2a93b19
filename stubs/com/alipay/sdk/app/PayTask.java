// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any registry).
// No Alipay app or server exists here, so every payment ends unpaid: pay() answers at once with the
// SDK's result string for a failed order (resultStatus 4000), in the format pay.PayResult parses.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Runs on a worker thread in the real SDK; answers "resultStatus={4000};memo={...};result={}".
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={支付宝不可用};result={}";
    }
}
