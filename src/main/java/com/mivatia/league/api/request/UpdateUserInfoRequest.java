/*
 * Updates profile fields through the common service's generic post, sending only the fields the
 * caller supplies plus the token.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class UpdateUserInfoRequest extends BaseRequest {
    public UpdateUserInfoRequest() {
        action = App.getInstance().getString(R.string.updateuserinfo);
    }

    public static UpdateUserInfoRequest create() {
        return new UpdateUserInfoRequest();
    }

    public UpdateUserInfoRequest setParams(String nickname, int sex, String provincename,String cityname,String areaname,String areaid) {
        params = new TreeMap<>();
        // A null nickname leaves the key out.
        if(nickname!=null)
            params.put("nickname", nickname);
        // A negative sex leaves the key out; 0 or more is sent as given.
        if(sex>=0)
            params.put("sex", sex);
        // The four location fields go together, decided by areaid: when areaid is set, all four
        // are put even if the names are null; when areaid is null, none are put.
        if(areaid!=null){
            params.put("provincename", provincename);
            params.put("cityname", cityname);
            params.put("areaname", areaname);
            params.put("areaid",areaid);
        }

        params.put("token", App.getInstance().getToken());
        return this;
    }
    @Override
    protected Observable buildObservable(){
        return ApiClient.getInstance().getCommonService().postAction(buildParams());
    }
}
