/*
 * Exposes DialogUtil's dialog helpers unchanged under the name DialogUtils.
 */
package com.draroro.util;

public class DialogUtils extends DialogUtil {
}
