package com.renmevik.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Minute wheel. In the hour of the minimum date it starts at that date's minute, and in the hour of
 * the maximum date it ends at that date's minute; otherwise it lists 0 to 59.
 */
public class MinutePicker extends ClockUnitPicker {

    private OnMinuteSelectedListener mOnMinuteSelectedListener;

    public MinutePicker(Context context) {
        this(context, null);
    }

    public MinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 59);
    }

    @Override
    void onSelected(int value) {
        if (mOnMinuteSelectedListener != null) {
            mOnMinuteSelectedListener.onMinuteSelected(value);
        }
    }

    /** Rebuilds the minutes allowed in the given hour of the day of date. */
    public void setMinute(long date, int hour) {
        boolean minHour = sameDay(date, mMinDate) && field(mMinDate, Calendar.HOUR_OF_DAY) == hour;
        boolean maxHour = sameDay(date, mMaxDate) && field(mMaxDate, Calendar.HOUR_OF_DAY) == hour;
        setRange(minHour ? field(mMinDate, Calendar.MINUTE) : 0, maxHour ? field(mMaxDate, Calendar.MINUTE) : 59);
    }

    public void setSelectedMinute(int minute, boolean smoothScroll) {
        select(minute, smoothScroll);
    }

    public int getSelectedMinute() {
        return mSelected;
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener onMinuteSelectedListener) {
        mOnMinuteSelectedListener = onMinuteSelectedListener;
    }

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }
}
