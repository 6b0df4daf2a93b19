// Stand-in for the Sina Weibo SDK (not served by any registry): com.sina.weibo.sdk.api.share.BaseResponse.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
