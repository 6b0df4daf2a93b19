/*
 * Holds a single share link string.
 */
package com.mivatia.league.model;

public class InvitefriendModel {
    public String url;//分享链接
}
