/*
 * Public-field holder for one keyword string with its id and creation time.
 */
package com.mivatia.league.model;

public class HotkeyModel {

    public long Id;
    public String HotKeyword;
    public String CreateTime;

}
