/*
 * Event type that carries a UserDbModel value, with the same shape as UserResult.
 */
package com.mivatia.league.event;

import com.mivatia.league.model.UserDbModel;

public class UserListResult extends ResultHolder<UserDbModel> {
}
