package com.renmevik.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Hour wheel. On the day of the minimum date it starts at that date's hour, and on the day of the
 * maximum date it ends at that date's hour; on other days it lists 0 to 23.
 */
public class HourPicker extends ClockUnitPicker {

    private OnHourSelectedListener mOnHourSelectedListener;

    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 23);
    }

    @Override
    void onSelected(int value) {
        if (mOnHourSelectedListener != null) {
            mOnHourSelectedListener.onHourSelected(value);
        }
    }

    /** Rebuilds the hours allowed on the day of date. */
    public void setHour(long date) {
        setRange(sameDay(date, mMinDate) ? field(mMinDate, Calendar.HOUR_OF_DAY) : 0,
                sameDay(date, mMaxDate) ? field(mMaxDate, Calendar.HOUR_OF_DAY) : 23);
    }

    public void setSelectedHour(int hour, boolean smoothScroll) {
        select(hour, smoothScroll);
    }

    public int getSelectedHour() {
        return mSelected;
    }

    public void setOnHourSelectedListener(OnHourSelectedListener onHourSelectedListener) {
        mOnHourSelectedListener = onHourSelectedListener;
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }
}
