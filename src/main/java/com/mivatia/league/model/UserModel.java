/*
 * Serializable user profile with account, location, social counts, balances and an optional nested
 * identity record. toUserDBModel copies the relation flags straight across, unlike the request
 * model's status mapping. It builds the pinyin and sort letter from NickName or, when that is
 * null, from UserName.
 */
package com.mivatia.league.model;

import android.text.TextUtils;

import com.mivatia.league.util.PinyinUtils;

import java.io.Serializable;

public class UserModel implements Serializable {
    public long UserId;
    public String UserName;
    public String Mobile;
    public String Token;
    public String UserIcon;
    public String NickName;
    public String InvitationCode;// 邀请码
    public int Sex;//1为男性2为女性
    public String CityName;// 城市
    public String ProvinceName;
    public String AreaName;
    public String Remark;// 个性签名
    public int IsFriend;
    public int MyFocus;
    public int FocusMe;
    public int FirendNum;// 好友数量
    public int FansNum;// 粉丝数量
    public int RatRace;// 金鼠数量
    public float Gold;//金豆数量
    public float Balance;//余额
    public int HasCompletion;
    public String CreateTime;//创建时间
    public float UnionReardBalance;//联盟奖励金额
    public int UnionReardStatus;//联盟奖励状态
    //认证信息
    public UserIdentityModel Identity;
    public int RecommandNum;

    /**
     * MAN and WOMAN are the 1 and 2 values for Sex, and they are not final; an unset Sex reads 0
     * and matches neither.
     */
    public static int MAN = 1;
    public static int WOMAN = 2;

    /**
     * Nested identity and bank details; Identity stays null until it is assigned.
     */
    public static class UserIdentityModel {
        public int AuditStatus;//认证状态
        public int BankAreaId;//开户行省市ID
        public String BankName;//银行名称
        public String BankCard;//银行卡号
        public String Branches;//支行
        public String IDCard;//身份证号
        public String RealName;//真实姓名
    }

    /**
     * 转换成数据库模型
     */
    public UserDbModel toUserDBModel() {
        UserDbModel model = new UserDbModel();
        model.UserId = UserId;
        model.UserName = UserName;
        model.UserIcon = UserIcon;
        model.NickName = NickName;
        // All three flags are copied unchanged, so whatever 0/1 values the profile holds carry
        // into the row.
        model.IsFriend = IsFriend;
        model.FocusMe = FocusMe;
        model.MyFocus = MyFocus;

        String name = NickName == null ? UserName : NickName;
        String pinyin = PinyinUtils.getPinyin(name);
        model.pinyin = pinyin;
        //汉字转换成拼音
        if (!TextUtils.isEmpty(pinyin)) {
            // The first pinyin letter, uppercased, becomes the sort key, so "li" gives "L". Pinyin
            // starting with a digit, such as "8abc", fails the [A-Z] test and falls to "|", and so
            // does empty or null pinyin.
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
