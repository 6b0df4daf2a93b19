/*
 * Phone contact record built on the user model, adding a display name and a relation code.
 * Equality and hash code use only UserName, so two contacts with the same user name collapse into
 * one entry in hash-based collections.
 */
package com.mivatia.league.model;

public class UserPhoneContactDbModel extends UserDbModel {

	public static final int FRIEND = 0x01;
	public static final int FOLLOW = 0x02;
	public static final int FANS = 0x03;
	public static final int REGISTER_NONE_RELATION = 0x04;

	public static final int UNREGISTER = 0x00;

	public String Name;//姓名
	public int FriendType = UNREGISTER;//0未注册,1好友,2关注,3粉丝,4已注册但无关系


	@Override
	public boolean equals(Object o) {
		if(!(o instanceof UserPhoneContactDbModel))
			return false;
		UserPhoneContactDbModel phoneContactDbModel = (UserPhoneContactDbModel) o;

		return this.UserName.equals(phoneContactDbModel.UserName);
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + UserName.hashCode();
		return result;
	}
}
