/*
 * Groups gold products into three lists by state: finished, on sale now and about to start.
 */
package com.mivatia.league.model;

import java.util.ArrayList;

public class GoldModel {
    public ArrayList<GoldItemModel> finishproduct;//已结束
    public ArrayList<GoldItemModel> processingrobproduct;//正在抢购
    public ArrayList<GoldItemModel> goingtostartproduct;//即将开始
}
