package com.drareNix.tingche.view;

import com.drareNix.tingche.view.datetime.DateTimeType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A time the user picked. TYPE_DATE / TYPE_DATE_TIME say how it is written (yyyy-MM-dd or
 * yyyy-MM-dd HH:mm); MODE_DATE / MODE_DATE_TIME say what a picker asks for.
 */
public class DateTimeResult {

    public static final int TYPE_DATE = 1;
    public static final int TYPE_DATE_TIME = 2;
    public static final int MODE_DATE = TYPE_DATE;
    public static final int MODE_DATE_TIME = TYPE_DATE_TIME;

    private final Date time;

    public DateTimeResult(Date time) {
        this.time = time;
    }

    public Date getDate() {
        return time;
    }

    public String format(int type) {
        return new SimpleDateFormat(type == TYPE_DATE ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
    }

    public String getTime(DateTimeType type) {
        return new SimpleDateFormat(type.pattern, Locale.CHINA).format(time);
    }
}
