/*
 * Serializable product detail in which two fields hold JSON text. ProductImg parses into image
 * entries through getImgList, and Order parses into a ScareOrderModel through getOrder, each parse
 * done again on every call. Status follows the three Status_ constants, 0 to 2.
 */
package com.mivatia.league.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.draroro.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ScareDetailModel implements Serializable{
    public long ProductId;
    public String Title;
    public float SalePrice;
    public String NickName;
    public String GoodsDescription;
    public String ProductImg;
    public float MarketPrice;
    public int TotalNumber;
    public int CurrentPersonNum;
    public int RemainingNumber;
    public int HasBuy;
    public String WinnersNumber;
    public int Status;//	0、未开始1、进行中2、已结束
    public float DiscountGoldPrice;
    public String LotteryTime;
    public String Order;
    public String ProductUrl;
    public int CurrentPeriods;

    public static final int Status_No_Satrt=0;
    public static final int Status_Ing=1;
    public static final int Status_End=2;

    public static class ProductImgEntity{
        public long Id;
        public String Img;
        public int IsMain;
    }

    /**
     * Returns null when ProductImg is null or empty; the anonymous TypeToken keeps the list
     * element type for Gson.
     */
    public ArrayList<ProductImgEntity> getImgList(){
        ArrayList<ProductImgEntity> models=null;
        if(!TextUtils.isEmpty(ProductImg)){
            models= JsonUtils.fromJson(ProductImg,new TypeToken<ArrayList<ProductImgEntity>>(){}.getType());
        }
        return models;
    }

    /**
     * Returns null when Order is null or empty, otherwise a new ScareOrderModel parsed from the
     * JSON each time, so edits to the result are not written back into Order.
     */
    public ScareOrderModel getOrder(){
        ScareOrderModel model=null;
        if(TextUtils.isEmpty(Order)){

        }else{
            model=JsonUtils.fromJson(Order,ScareOrderModel.class);
        }
        return model;
    }
}
