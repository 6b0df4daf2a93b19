/*
 * One order line under a gold product, joined to it by ProductId, with buyer name, icon, IP area
 * and amount.
 */
package com.mivatia.league.model;

public class GoldDetailListModel {
    public long OrderId;
    public String CreateTime;
    public String UserName;
    public String IPArea;
    public String UserIcon;
    public int BuyAmount;
    public int OrderStatus;
    public long ProductId;
}
