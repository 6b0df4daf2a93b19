/*
 * Streams a file body from a caller-given full URL without buffering it in memory.
 */
package com.mivatia.league.api2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
