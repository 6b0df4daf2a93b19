/*
 * Adds DATE_FORMAT, equal to PATTERN_DATE, to util.DateUtil's date helpers.
 */
package com.draroro.utils;

public class DateUtil extends com.draroro.util.DateUtil {
    public static final String DATE_FORMAT = PATTERN_DATE;
}
