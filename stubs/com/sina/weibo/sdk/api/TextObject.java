// Stand-in for the Sina Weibo SDK (not served by any registry): com.sina.weibo.sdk.api.TextObject.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
