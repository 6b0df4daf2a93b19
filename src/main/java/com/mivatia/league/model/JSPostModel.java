/*
 * An action name plus its data in a TreeMap, which keeps the keys sorted.
 */
package com.mivatia.league.model;

import java.util.TreeMap;

public class JSPostModel {
    public String action;
    public TreeMap<String,Object> data;
}
