/*
 * Exposes util.PasswordHasher's MD5 helpers unchanged from the utils package.
 */
package com.draroro.utils;

public class PasswordHasher extends com.draroro.util.PasswordHasher {
}
