/*
 * Holds the strings for one payment call, from app and prepay ids to nonce, timestamp, signature
 * and url.
 */
package com.mivatia.league.model;

public class PayModel {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packagevalue;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String url;
}
