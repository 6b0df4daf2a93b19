/*
 * Holds picture and API hosts and ports. getUrl returns the config held by App and, when that is
 * null, parses the JSON in the bundled config string resource.
 */
package com.mivatia.league.model;

import com.draroro.util.JsonUtils;
import com.mivatia.league.App;
import com.mivatia.league.R;

public class UrlModel {
    public String pic_url;
    public String api_url;
    public String pic_port;
    public String api_port;

    /**
     * The fallback is parsed again on every call while App still returns null, because this code
     * does not store it back.
     */
    public static UrlModel getUrl(){
        UrlModel model= App.getInstance().getUrlConfig();
        if(model==null){
            model= JsonUtils.fromJson(App.getInstance().getString(R.string.config),UrlModel.class);
        }
        return model;
    }
}
