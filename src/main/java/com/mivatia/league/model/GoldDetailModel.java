/*
 * Serializable detail of one gold product with price, count and time fields. Status takes the four
 * STATE_ constants, 0 to 3, in the order the inline comment on Status gives.
 */
package com.mivatia.league.model;

import java.io.Serializable;

public class GoldDetailModel implements Serializable{
    public long ProductId;
    public int ProductAmount;
    public String ProductPic;
    public String Title;
    public int SalePrice;
    public int ReturnDate;
    public int TotalNumber;
    public int RemainingNumber;
    public String StartTime;
    public String EndDate;
    public int WinningGold;
    public int AlreadyBuy;
    public int Status;//0、待开始；1、进行中；2、冻结期；3、已结束

    public int UserNum;

    /**
     * Compare Status against these rather than raw numbers; an unset Status reads 0, the same as
     * STATE_CLOSE.
     */
    public static final int STATE_CLOSE=0;
    public static final int STATE_ING=1;
    public static final int STATE_FREEZE=2;
    public static final int STATE_DONE=3;

}
