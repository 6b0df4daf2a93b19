/*
 * Payment request fields: product id, two float prices, type, count and a list of user ids.
 */
package com.mivatia.league.model;

import java.util.ArrayList;

public class JSPayModel {

    public long productid;
    public float spareprice;
    public float saleprice;
    public int type;
    public int num;
    public ArrayList<String> userid;
}
