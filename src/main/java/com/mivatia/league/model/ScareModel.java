/*
 * Serializable product summary as listed, with prices, counts, winners, times and period; its
 * Status uses the same 0, 1 and 2 codes as ScareDetailModel's Status_ constants.
 */
package com.mivatia.league.model;

import java.io.Serializable;

public class ScareModel implements Serializable{
    public long ProductId;
    public String Title;
    public String ProductImg;
    public String ProductUrl;
    public float SalePrice;
    public float MarketPrice;
    public String GoodsDescription;
    public int TotalNumber;
    public int RemainingNumber;
    public int CurrentPersonNum;
    public int HasBuy;
    public String WinnersNumber;
    public int Status;//0、未开始 1、进行中 2、已结束
    public String StartTime;
    public String LotteryTime;
    public int CurrentPeriods;
}
