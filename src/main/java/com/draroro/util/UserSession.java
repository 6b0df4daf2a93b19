/*
 * Reuses com.draroro.manager.UserSession unchanged under the util package.
 */
package com.draroro.util;

public class UserSession extends com.draroro.manager.UserSession {
}
