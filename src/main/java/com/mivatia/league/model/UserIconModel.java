/*
 * Holds a single string, the user icon address after a change.
 */
package com.mivatia.league.model;

public class UserIconModel {
    //修改后的图片地址
    public String UserIcon;
}
