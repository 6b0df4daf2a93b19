/*
 * Holds a single url string as its only field.
 */
package com.mivatia.league.model;

public class NotificationModel {

    public String url;
}
