/*
 * One buyer line under a product: nickname, icon, area, purchase count, user and order ids, time
 * and state.
 */
package com.mivatia.league.model;

public class ScareDetailListModel {
    public String NickName;
    public String UserIcon;
    public String AreaName;
    public int BuyNumber;
    public long UserId;
    public long OId;
    public String CreateTime;
    public int OrderState;
}
