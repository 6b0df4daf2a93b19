/*
 * Public-field data holder for a record id, two user ids, a creation time and a nickname.
 */
package com.mivatia.league.model;

public class BlackModel {

    public long Id;
    public String CreateTime;
    public long UserId;
    public long BlackUserId;
    public String NickName;
}
