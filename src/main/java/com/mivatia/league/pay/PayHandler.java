/*
 * Receives payment messages on the manager's handler thread. Message 1 carries the payment SDK's
 * result string, and its status decides between PayManager.onPaySuccess and onPayFailure; message
 * 2 shows its object in a toast over the manager's activity.
 */
package com.mivatia.league.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class PayHandler extends Handler {
    final PayManager manager;

    PayHandler(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult result = new PayResult((String) msg.obj);
                result.getResult();
                String resultStatus = result.getResultStatus();
                // Statuses 9000 and 8000 both count as success; any other status, including null,
                // counts as failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    manager.onPaySuccess();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        manager.onPaySuccess();
                    } else {
                        manager.onPayFailure();
                    }
                }
                break;
            }
            case 2:

                Toast.makeText(manager.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
};
