package com.draroro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date helpers. Server dates are strings in PATTERN_DATE_TIME.
 */
public class DateUtils {
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_TIME = "HH:mm";
    public static final String DEFAULT_FORMAT = "MM-dd HH:mm";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A server date (PATTERN_DATE_TIME) shown in the given pattern; "" when it cannot be read.
     */
    public static String formatDate(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(PATTERN_DATE_TIME).parse(date);
            return new SimpleDateFormat(pattern).format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String format(String date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Calendar days from the day of second to the day of first, in local time: 0 for two times
     * on the same day.
     */
    public static int daysBetween(long first, long second) {
        TimeZone zone = TimeZone.getDefault();
        return (int) ((first + zone.getOffset(first)) / DAY - (second + zone.getOffset(second)) / DAY);
    }

    /**
     * Whole hours from second to first.
     */
    public static int hoursBetween(long first, long second) {
        return (int) ((first - second) / HOUR);
    }

    /**
     * Whole minutes from second to first.
     */
    public static int minutesBetween(long first, long second) {
        return (int) ((first - second) / MINUTE);
    }
}
