/*
 * Serializable order whose identity is its string OrderId, used by equals and hashCode, with
 * IsWinner compared against the three IsWinner_ constants. ScareDetailModel.getOrder builds one
 * from JSON.
 */
package com.mivatia.league.model;

import java.io.Serializable;

public class ScareOrderModel implements Serializable{
    //订单Id
    public String OrderId;
    //订单标题
    public String OrderTitle;
    //订单状态
    public int OrderState;
    //是否中奖（1、中奖；0、失败；2未结束）
    public int IsWinner;
    //奖品id
    public int ProductId;
    //购买期数
    public int CurrentPeriods;
    //购买份数
    public int BuyAmount;
    //购买次数
    public int BuyNumber;
    //金豆抵扣金额
    public float DiscountGoldPrice;
    //市场价
    public int MarketPrice;
    //开奖时间
    public String LotteryTime;
    //幸运号码
    public String LuckNumber;
    //分享链接
    public String ProductUrl;
    //分享链接图片地址
    public String ProductImg;
    //奖品类型
    public int WinnerType;
    //领取类型
    public int PaymentType;
    //创建时间
    public String CreateTime;
    //收货地址
    public String ReceiveAddress;
    //收货（领取）地区ID
    public int ReceiveAreaId;

    /**
     * An unset IsWinner reads 0, which is the same as IsWinner_Fail, so an order that was never
     * filled looks like a loss.
     */
    public static final int IsWinner_Success=1;
    public static final int IsWinner_Fail=0;
    public static final int IsWinner_Non_End=2;

    /**
     * Equality is string equality of OrderId, and any other type or null gives false; hashCode
     * uses the same field, so equal orders hash alike.
     */
    @Override
    public boolean equals(Object o) {
        boolean r=false;
        if(!(o instanceof ScareOrderModel)){
            r=false;
        }else{
            ScareOrderModel model= (ScareOrderModel) o;
            r=this.OrderId.equals(model.OrderId);
        }
        return r;
    }

    @Override
    public int hashCode() {
        int result=17;
        result=37*result+this.OrderId.hashCode();
        return result;
    }
}
