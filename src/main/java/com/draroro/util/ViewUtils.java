/*
 * Exposes every KeyboardUtil helper unchanged under the name ViewUtils.
 */
package com.draroro.util;

public class ViewUtils extends KeyboardUtil {
}
