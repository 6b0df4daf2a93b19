// Stand-in for the Sina Weibo SDK (not served by any registry): com.sina.weibo.sdk.api.WeiboMultiMessage.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public BaseMediaObject mediaObject;
}
