package com.drareNix.tingche.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting of times as text. The default form is yyyy-MM-dd HH:mm:ss.
 */
public class DateUtils2 {

    public static final String DEFAULT = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat f(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Now in the given pattern. */
    public static String format(String pattern) {
        return f(pattern).format(new Date());
    }

    /** The time millis (ms since 1970) in the given pattern. */
    public static String format(long millis, String pattern) {
        return f(pattern).format(new Date(millis));
    }

    /** The day that is days after today, at this time, as yyyy-MM-dd HH:mm:ss. */
    public static String format(int days) {
        return getFutureDate(days);
    }

    public static String getFutureDate(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return f(DEFAULT).format(c.getTime());
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern);
    }

    /** Now as yyyy-MM-dd HH:mm. */
    public static String now() {
        return format("yyyy-MM-dd HH:mm");
    }

    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /** A yyyy-MM-dd HH:mm:ss (or yyyy-MM-dd) time as ms since 1970; 0 when it cannot be read. */
    public static long parseTimestamp(String time) {
        if (time == null) return 0;
        for (String p : new String[]{DEFAULT, "yyyy-MM-dd"}) {
            try {
                return f(p).parse(time.trim()).getTime();
            } catch (ParseException e) {
                // next form
            }
        }
        return 0;
    }

    /** Whole days from b to a (a - b), rounded down; negative when a is before b. */
    public static int daysBetween(long a, long b) {
        return (int) Math.floor((a - b) / 86400000d);
    }

    /** time read with pattern from and written with pattern to; the text itself when it cannot be read, "" for null. */
    public static String formatDate(String time, String from, String to) {
        if (time == null) return "";
        try {
            return f(to).format(f(from).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static String convertFormat(String time, String from, String to) {
        return formatDate(time, from, to);
    }
}
