package com.mivatia.league.pay;

import android.text.TextUtils;

/**
 * Parses the Alipay result string, e.g. "resultStatus={9000};memo={};result={...}". Each value is
 * the text inside the braces after its key; memo is not kept.
 */
class PayResult {
    private String resultStatus;
    private String result;

    PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    String getResultStatus() {
        return resultStatus;
    }

    String getResult() {
        return result;
    }
}
