/*
 * Posts a comment on a circle through the user service's string call. setParams puts the circle
 * id, text, reply id, a forward flag and the token into a fresh map.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class CirclesCommentRequest extends BaseRequest {
    public CirclesCommentRequest() {
        action = App.getInstance().getString(R.string.circlescomment);
    }

    public static CirclesCommentRequest create() {
        return new CirclesCommentRequest();
    }

    public CirclesCommentRequest setParams(long id, String cmt, long replayid, boolean forward) {
        params = new TreeMap<>();
        params.put("circlesid", id);
        params.put("comment", cmt);
        params.put("replayid", replayid);
        // The boolean is sent as a number: true gives forward=1 and false gives forward=0.
        if (forward) {
            params.put("forward", 1);
        } else {
            params.put("forward", 0);
        }
        params.put("token", App.getInstance().getToken());

        return this;
    }

    @Override
    protected Observable buildObservable() {
        // TreeMap keeps the keys sorted, so the order of the puts above does not matter.
        return ApiClient.getInstance().getUserService().requestString(buildParams());
    }
}
