/*
 * Declares the user, circle and contact calls as form-encoded or multipart POSTs to one handler
 * path, each parsed into its declared model. The map's fields choose the server operation, and
 * subscribing to the returned Observable sends the request.
 */
package com.mivatia.league.api2;

import com.mivatia.league.model.CircleCommentModel;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.ContactDetailResponseModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserAddReqquestModel;
import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.model.UserPhoneContactDbModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 用户
 */
public interface UserApi {

    /**
     * requestString yields the payload as plain text.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<String>> requestString(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<CircleModel>> getCircleList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserModel>> getUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<CircleModel>> getCircle(@FieldMap Map<String, String> map);

    /**
     * Unlike every other method here, getContactDetail parses the reply straight into
     * ContactDetailResponseModel rather than the shared ResponseModel envelope, so callers get
     * that model's own shape.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ContactDetailResponseModel> getContactDetail(@FieldMap Map<String, String> map);


    /**
     * Each map key becomes a part name and each RequestBody its content, so text and file parts
     * travel in one request. The reply parses as CircleModel, the same payload type as
     * getCircleList and getCircle.
     */
    @Multipart
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<CircleModel>> addCircles(@PartMap Map<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<CircleCommentModel>> getCircleComments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserDbModel>> getUserDb(@FieldMap Map<String, String> map);

    /**
     * getUserInfo has the same payload type as the AppApi method of the same name.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserModel>> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserAddReqquestModel>> getUserAddRequests(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<UserPhoneContactDbModel>> getUserPhoneContacts(@FieldMap Map<String, String> map);
}
