/*
 * One past period's result: NickNam, icon, lucky number, period and lottery time.
 */
package com.mivatia.league.model;

public class ScareOldListModel {
    public String NickNam;
    public String UserIcon;
    public String LuckNumber;
    public int CurrentPeriods;
    public String LotteryTime;
}
