/*
 * One comment on a circle post, tied to it by CirclesId, with the commenter's id, icon, nickname
 * and text plus the Replay fields.
 */
package com.mivatia.league.model;

public class CircleCommentModel {
    public long Id;
    public long CirclesId;
    public long ReplayId;
    public long ReplayUserId;
    public long UserId;
    public String UserIcon;
    public String NickName;
    public String CommentContent;
    public String CreateTime;
    public String ReplayNickName;
}
