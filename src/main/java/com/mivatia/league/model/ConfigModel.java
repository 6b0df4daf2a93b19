/*
 * Groups the app's configurable text entries, one field per named entry. Each entry is a
 * ConfigInfoModel with a title, content and link, and an entry that is never set stays null.
 */
package com.mivatia.league.model;

public class ConfigModel {
    public ConfigInfoModel recommend;
    public ConfigInfoModel InviteSMS;
    public ConfigInfoModel about;
    public ConfigInfoModel feedback;
    public ConfigInfoModel goldrules;
    public ConfigInfoModel onebuyrules;
    public ConfigInfoModel welfarerules;
    public ConfigInfoModel groupreward;
    public ConfigInfoModel registerxy;
    public ConfigInfoModel purse;
    public ConfigInfoModel grouprewardlist;
    public ConfigInfoModel grouprewarddetail;
    public ConfigInfoModel inviteshare;
    public ConfigInfoModel redpackshare;

    /**
     * Every entry above shares this shape of three plain strings, Title, Content and LinkUrl.
     */
    public static class ConfigInfoModel {
        public String Title;
        public String Content;
        public String LinkUrl;
    }
}
