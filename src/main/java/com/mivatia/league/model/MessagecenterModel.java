package com.mivatia.league.model;

/** A message row; getmymessage parses its reply object as one too, where only the inherited unread count is set. */
public class MessagecenterModel extends CheckMessageModel {
    public long UserId;
    public int Id;
    public String Title;
    public int MessageType;
    public String MsgContent;
    public String CreateTime;
    public CircleModel Circles;
    public String LinkUrl;
}
