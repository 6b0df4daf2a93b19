/*
 * Uploads a new avatar image. setImageFile puts the token in params and the file in files, and
 * buildObservable sends both through the common service's upload call using buildFileParams.
 */
package com.mivatia.league.api.request;

import android.support.v4.util.ArrayMap;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.io.File;
import java.util.TreeMap;

import rx.Observable;

public class UpdateUserIconRequest extends BaseRequest {
    public UpdateUserIconRequest() {
        action = App.getInstance().getString(R.string.updateusericon);
    }

    public static UpdateUserIconRequest create() {
        return new UpdateUserIconRequest();
    }

    public UpdateUserIconRequest setImageFile(String path) {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        files = new ArrayMap<>();
        // The key carries the multipart filename, so the part is named file with filename
        // image.png whatever the source file is called.
        files.put("file\"; filename=\"image.png\"", new File(path));
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().uploadUserIcon(buildFileParams());
    }
}
