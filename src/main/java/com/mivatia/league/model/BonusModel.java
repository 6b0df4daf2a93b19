/*
 * One bonus record with type, amount, user icon, time and a status compared against STATUS_YES (1)
 * or STATUS_NO (0).
 */
package com.mivatia.league.model;

public class BonusModel {
    public static int STATUS_YES = 1;
    public static int STATUS_NO = 0;
    public int Type;// 奖金类型
    public String UserIcon;
    public float Amount;
    public int RatRaceNum;
    public String CreateTime;
    public int bonusstatus;
}
