/*
 * Generic reply envelope with a code and message, a total count, a list in rows or a single object
 * of type T.
 */
package com.mivatia.league.model;

import java.util.List;

public class ResponseModel<T> {

    //获取数据的总条数
    public int totalcount;

    public int code;
    public String message;
    public List<T> rows;

    public T object;
}
