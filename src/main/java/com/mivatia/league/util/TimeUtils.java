/*
 * Turns a date-time string into a short label: minutes ago or just now, the time of day, or the
 * date. It falls back to the input string itself when none of these can be produced.
 */
package com.mivatia.league.util;

import android.text.TextUtils;

import com.draroro.util.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 关于时间的工具类
 */
public class TimeUtils {

    /**
     * 格式化短时间
     *
     * @param startDate
     * @return
     */
    public static String formatRelativeTime(String startDate) {

        DateFormat df = new SimpleDateFormat(DateUtils.PATTERN_DATE_TIME);
        Calendar calendar = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        String message = startDate;
        try {
            calendarStart.setTime(df.parse(startDate));
            calendar.setTime(new Date());
            // Only same-day dates get a relative label. A positive hour count shows the time of
            // day; with zero hours, a positive minute count gives a label such as 5 giving "5分钟前",
            // and zero minutes gives "刚刚". Negative counts fall through to the date format.
            if (DateUtils.daysBetween(calendar.getTimeInMillis(), calendarStart.getTimeInMillis()) == 0) {
                int hours = DateUtils.hoursBetween(calendar.getTimeInMillis(), calendarStart.getTimeInMillis());
                if (hours > 0) {
                    message = DateUtils.formatDate(startDate, DateUtils.PATTERN_TIME);
                    return message;
                }
                if (hours >= 0) {
                    if (hours == 0) {
                        int minutes = DateUtils.minutesBetween(calendar.getTimeInMillis(), calendarStart.getTimeInMillis());
                        if (minutes > 0) {
                            message = minutes + "分钟前";
                            return message;
                        }
                        if (minutes >= 0) {
                            message = "刚刚";
                            return message;
                        }
                    }
                }
            }

            String formatedTime = DateUtils.formatDate(startDate, DateUtils.PATTERN_DATE);
            if (!TextUtils.isEmpty(formatedTime)) return formatedTime;
        } catch (Exception e) {
        }
        // If parsing fails, or the formatted date comes back empty, the original string is
        // returned unchanged.
        return message;
    }
}
