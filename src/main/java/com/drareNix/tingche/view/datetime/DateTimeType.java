package com.drareNix.tingche.view.datetime;

/**
 * How much of a picked time is written: its pattern.
 */
public enum DateTimeType {
    YEAR_MONTH_DAY("yyyy-MM-dd"),
    YEAR_MONTH_DAY_HOUR_MIN("yyyy-MM-dd HH:mm"),
    HOUR_MIN("HH:mm");

    public final String pattern;

    DateTimeType(String pattern) {
        this.pattern = pattern;
    }
}
