/*
 * Exposes util.KeyboardUtil's helpers unchanged from the utils package.
 */
package com.draroro.utils;

public class KeyboardUtil extends com.draroro.util.KeyboardUtil {
}
