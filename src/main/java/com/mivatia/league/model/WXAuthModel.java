/*
 * Pairs an OpenId string with a UserModel as two public fields.
 */
package com.mivatia.league.model;

public class WXAuthModel {

    public String OpenId;
    public UserModel model;
}
