/*
 * One gold product as listed, using the same Status codes 0 to 3 as GoldDetailModel, plus winner
 * name, lottery time, UseTime and UserNum.
 */
package com.mivatia.league.model;

public class GoldItemModel {
    public long ProductId;
    public int ReturnDate;
    public String Title;
    public String ProductUrl;
    public String ProductPic;
    public int ProductAmount;
    public int SalePrice;
    public int WinningGold;
    public int TotalNumber;
    public int RemainingNumber;
    public String StartTime;
    public int Status;//0、待开始；1、进行中；2、冻结期；3、已结束
    public String WinnersUserName;
    public String LotteryTime;
    public int UseTime;
    public int UserNum;
}
