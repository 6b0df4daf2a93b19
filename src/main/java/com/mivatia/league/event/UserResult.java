/*
 * Event type that carries a single UserDbModel in its value field.
 */
package com.mivatia.league.event;

import com.mivatia.league.model.UserDbModel;

public class UserResult extends ResultHolder<UserDbModel> {
}
