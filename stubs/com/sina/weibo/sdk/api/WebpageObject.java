// Stand-in for the Sina Weibo SDK (not served by any registry): com.sina.weibo.sdk.api.WebpageObject.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
