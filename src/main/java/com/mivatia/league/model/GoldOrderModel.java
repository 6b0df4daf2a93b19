/*
 * One gold order whose identity is its string OrderId: equals and hashCode both use it. IsWinner
 * and HasRedeem are compared against the two groups of constants declared beside them.
 */
package com.mivatia.league.model;

public class GoldOrderModel {
    public String OrderId;
    public long UserId;
    public int BuyAmount;
    public int ProductAmount;
    public String ProductUrl;
    public String StartTime;
    public String EndDate;
    public int WinningGold;
    public String LuckNumber;
    public int ReturnDate;
    public int OrderState;
    public String CreateTime;
    public String Title;
    public int IsWinner;//0、未中奖	1 、中奖 2、未结束
    public static final int Winning_Fail=0;//未中奖
    public static final int Winning_Success=1;//中奖
    public static final int Winning_Non_End=2;//未结束

    //领取状态
    public int HasRedeem;

    /**
     * Declared as 1, 0, 2, so the order here is not the numeric order; an unset HasRedeem reads 0,
     * the same as HasRedeem_Non_Apply.
     */
    public static final int HasRedeem_Has_Apply=1;//已申请
    public static final int HasRedeem_Non_Apply=0;//未申请
    public static final int HasRedeem_Success=2;//已领取

    /**
     * Two orders are equal when their OrderId strings are equal, for example "A1" and "A1"; a
     * non-GoldOrderModel or null gives false.
     */
    @Override
    public boolean equals(Object o) {
        boolean r=false;
        if(!(o instanceof GoldOrderModel)){
            r=false;
        }else{
            GoldOrderModel model= (GoldOrderModel) o;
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
