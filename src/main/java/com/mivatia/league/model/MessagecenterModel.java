package com.mivatia.league.model;

public class MessagecenterModel {
    public long UserId;
    public int Id;
    public String Title;
    public int MessageType;
    public String MsgContent;
    public String CreateTime;
    public CircleModel Circles;
    public String LinkUrl;
}
