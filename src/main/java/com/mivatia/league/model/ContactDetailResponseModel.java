/*
 * Response holding a total count, code and message, one UserModel in object and a list of
 * CircleModel rows.
 */
package com.mivatia.league.model;

import java.util.List;

public class ContactDetailResponseModel {
    public int totalcount;
    public int code;
    public String message;
    public UserModel object;
    public  List<CircleModel> rows;
}
