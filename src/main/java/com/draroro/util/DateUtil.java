/*
 * Adds DATE_TIME_PATTERN, the same pattern string as PATTERN_DATE_TIME, to DateUtils.
 */
package com.draroro.util;

public class DateUtil extends DateUtils {
    public static final String DATE_TIME_PATTERN = PATTERN_DATE_TIME;
}
