/*
 * Reuses com.draroro.manager.UserSession unchanged under the utils package.
 */
package com.draroro.utils;

public class UserSession extends com.draroro.manager.UserSession {
}
