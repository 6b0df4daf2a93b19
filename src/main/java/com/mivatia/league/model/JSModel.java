/*
 * One message with an action name, an untyped value and a callback name.
 */
package com.mivatia.league.model;

public class JSModel {
    public String action;
    public Object value;
    public String callback;
}
