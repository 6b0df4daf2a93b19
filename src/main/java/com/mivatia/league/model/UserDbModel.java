/*
 * Parcelable user row carrying ids, names, icon, three 0/1 relation flags and the pinyin sort
 * fields that toUserDBModel builds in UserModel and UserAddReqquestModel. Equality and hashing use
 * UserName only, unlike the Id-based models here. The Parcel constructor reads fields in the same
 * order writeToParcel writes them, so the two must change together.
 */
package com.mivatia.league.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDbModel implements Parcelable {
    public long UserId;

    public long AttentionUserId;
    public String UserName;
    public String NickName;
    public String UserIcon;

    //0代表不是，1代表是
    public int IsFriend;//是否是好友
    public int MyFocus;//我关注的
    public int FocusMe;//关注我的

    public String pinyin;//姓名全拼
    public String sortLetters;//显示数据拼音的首字母

    /**
     * Public no-arg constructor lets callers build an empty row and then fill its fields directly.
     */
    public UserDbModel() {
    }

    @Override
    public boolean equals(Object o) {
        boolean r = false;
        if (!(o instanceof UserDbModel)) {
            r = false;
        } else {
            UserDbModel model = (UserDbModel) o;
            // Two rows with the same UserName are equal even when their UserId values differ.
            r = this.UserName.equals(model.UserName);
        }
        return r;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + this.UserName.hashCode();
        return result;
    }

    protected UserDbModel(Parcel in) {
        UserId = in.readLong();
        UserName = in.readString();
        NickName = in.readString();
        UserIcon = in.readString();
        IsFriend = in.readInt();
        MyFocus = in.readInt();
        FocusMe = in.readInt();
        pinyin = in.readString();
        sortLetters = in.readString();
    }

    /**
     * CREATOR is the static factory that Android uses to rebuild instances from a Parcel and to
     * size arrays of them.
     */
    public static final Creator<UserDbModel> CREATOR = new Creator<UserDbModel>() {
        @Override
        public UserDbModel createFromParcel(Parcel in) {
            return new UserDbModel(in);
        }

        @Override
        public UserDbModel[] newArray(int size) {
            return new UserDbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: one long, three strings, three ints, then
        // two strings.
        dest.writeLong(UserId);
        dest.writeString(UserName);
        dest.writeString(NickName);
        dest.writeString(UserIcon);
        dest.writeInt(IsFriend);
        dest.writeInt(MyFocus);
        dest.writeInt(FocusMe);
        dest.writeString(pinyin);
        dest.writeString(sortLetters);
    }
}
