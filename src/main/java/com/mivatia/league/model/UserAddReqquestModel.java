/*
 * Friend request row keyed by UserId for equals and hashCode, with Status holding one of the three
 * Status_ constants. toUserDBModel copies the name, icon and id into a UserDbModel and marks it as
 * a friend only when Status is Status_Friend. It also clears both focus flags and derives the
 * pinyin and a one-letter sort key from the display name.
 */
package com.mivatia.league.model;

import android.text.TextUtils;

import com.mivatia.league.util.PinyinUtils;

public class UserAddReqquestModel {
    public static final int Status_Cancle = 0;
    public static final int Status_ReqeustIng = 1;
    public static final int Status_Friend = 2;
    public long Id;//消息ID
    public long UserId;//用户Id
    public String UserName;//用户名
    public String NickName;//用户昵称
    public String UserIcon;//用户头像
    public int Status;//请求状态，0、取消 1、请求中 2、已是好友
    public int FriendNum;//好友数量
    public int FansNum;//粉丝数量

    @Override
    public boolean equals(Object o) {
        boolean r = false;
        if (!(o instanceof UserAddReqquestModel)) {
            r = false;
        } else {
            UserAddReqquestModel model = (UserAddReqquestModel) o;
            r = this.UserId == model.UserId;
        }
        return r;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + Long.valueOf(this.UserId).hashCode();
        return result;
    }

    public UserDbModel toUserDBModel() {
        UserDbModel model = new UserDbModel();
        model.UserId = UserId;
        model.UserName = UserName;
        model.UserIcon = UserIcon;
        model.NickName = NickName;

        // Only status 2 maps to IsFriend 1; cancelled (0) and pending (1) both give 0.
        if (this.Status == Status_Friend) {
            model.IsFriend = 1;
        } else {
            model.IsFriend = 0;
        }
        model.FocusMe = 0;
        model.MyFocus = 0;
        // NickName is used whenever it is non-null, even if it is empty; UserName is used only
        // when NickName is null.
        String name = NickName == null ? UserName : NickName;
        String pinyin = PinyinUtils.getPinyin(name);
        model.pinyin = pinyin;
        //汉字转换成拼音
        if (!TextUtils.isEmpty(pinyin)) {
            // The sort key is the uppercased first pinyin letter, so pinyin "zhang" gives "Z"; a
            // first character outside A-Z, or empty pinyin, gives "|".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                model.sortLetters = sortString.toUpperCase();
            } else {
                model.sortLetters = "|";
            }
        } else {
            model.sortLetters = "|";
        }

        return model;
    }
}
