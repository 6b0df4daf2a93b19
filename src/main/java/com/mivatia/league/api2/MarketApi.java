/*
 * Groups the market, bonus, gold and payment calls. Each is a form-encoded POST to the same
 * handler path, with the reply parsed into ResponseModel around the declared payload type. Only
 * the fields in the map decide which server operation runs, so two methods with the same payload
 * type behave identically to Retrofit. Calls are lazy RxJava 1 Observables, and subscribing sends
 * the request.
 */
package com.mivatia.league.api2;

import com.mivatia.league.model.AdModel;
import com.mivatia.league.model.BonusModel;
import com.mivatia.league.model.DiscoverModel;
import com.mivatia.league.model.GoldItemModel;
import com.mivatia.league.model.GoldModel;
import com.mivatia.league.model.GoldOrderModel;
import com.mivatia.league.model.PayModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.ScareDetailListModel;
import com.mivatia.league.model.ScareModel;
import com.mivatia.league.model.ScareOrderModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MarketApi {

    /**
     * requestString returns the payload as plain text, for operations whose reply needs no model.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<String>> requestString(@FieldMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<DiscoverModel>> getDiscover(@FieldMap Map<String, String> parameters);

    /**
     * getBonusList, getBonus and postBonusAction share one path and one reply type, so only the
     * map contents distinguish them.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<BonusModel>> getBonusList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<BonusModel>> getBonus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<BonusModel>> postBonusAction(@FieldMap Map<String, String> map);

    /**
     * getScareImage and getAdList both parse into ResponseModel<AdModel>; the map decides which data
     * comes back.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<AdModel>> getScareImage(@FieldMap Map<String, String> parameters);

    /**
     * getScareProducts, getScareProductOrderList and postScareOrder each parse into their own
     * model, so the map for each must select an operation returning that shape.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<ScareModel>> getScareProducts(@FieldMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<ScareDetailListModel>> getScareProductOrderList(@FieldMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<ScareOrderModel>> postScareOrder(@FieldMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<AdModel>> getAdList(@FieldMap Map<String, String> parameters);

    /**
     * getGold, getGoldItem, getGoldOrder and getPay follow the same pattern: the map picks the
     * operation, and the method only fixes how the payload is parsed.
     */
    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<GoldModel>> getGold(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<GoldItemModel>> getGoldItem(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<GoldOrderModel>> getGoldOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/ServiceHandler.ashx")
    Observable<ResponseModel<PayModel>> getPay(@FieldMap Map<String, String> map);
}
