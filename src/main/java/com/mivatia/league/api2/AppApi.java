/*
 * Declares Retrofit endpoints that all post a form or multipart body to one handler path and parse
 * the reply into ResponseModel around a per-call payload type, so the map contents, not the URL,
 * select the server operation. Each call returns an RxJava 1 Observable that sends nothing until
 * subscribed. The caller builds the parameter map, and the method's generic type decides how the
 * reply body is parsed.
 */
package com.mivatia.league.api2;

import com.mivatia.league.model.CheckMessageModel;
import com.mivatia.league.model.ClientVersionEntity;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.InvitefriendModel;
import com.mivatia.league.model.MessagecenterModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UrlModel;
import com.mivatia.league.model.UserIconModel;
import com.mivatia.league.model.UserModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface AppApi {
    /**
     * sendRequest leaves the payload untyped as Object, for calls whose reply data needs no model.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<Object>> sendRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UrlModel>> getUrl(@FieldMap Map<String, String> map);

    /**
     * postAction expects the payload to parse as a plain string.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<String>> postAction(@FieldMap Map<String, String> map);

    /**
     * requestUser, getUserInfo and getUserSettings all parse into UserModel on the same path;
     * only the map contents select which data comes back.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserModel>> requestUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserModel>> getUserInfo(@FieldMap Map<String, String> map);


    /**
     * This is the only multipart call here. Each map key becomes a part name and each RequestBody
     * becomes that part's content, so binary icon data can go alongside text fields in one
     * request.
     */
    @Multipart
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserIconModel>> uploadUserIcon(@PartMap Map<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserModel>> getUserSettings(@FieldMap Map<String, String> map);

    /**
     * getVersion, getInviteFriend, getMessageCenter, checkMessage and getConfig differ only in
     * payload type. The map passed to each must select an operation whose reply matches the
     * declared model.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<ClientVersionEntity>> getVersion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<InvitefriendModel>> getInviteFriend(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<MessagecenterModel>> getMessageCenter(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<CheckMessageModel>> checkMessage(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<ConfigModel>> getConfig(@FieldMap Map<String, String> map);
}
