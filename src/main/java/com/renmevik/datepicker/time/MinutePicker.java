package com.renmevik.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.renmevik.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Minute wheel. In the hour of the minimum date it starts at that date's minute, and in the hour of
 * the maximum date it ends at that date's minute; otherwise it lists 0 to 59.
 */
public class MinutePicker extends WheelPicker<Integer> {

    private int mSelectedMinute;
    private long mMinDate, mMaxDate;
    private OnMinuteSelectedListener mOnMinuteSelectedListener;

    public MinutePicker(Context context) {
        this(context, null);
    }

    public MinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);
        updateMinute(0, 59);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                mSelectedMinute = item;
                if (mOnMinuteSelectedListener != null) {
                    mOnMinuteSelectedListener.onMinuteSelected(item);
                }
            }
        });
    }

    private void updateMinute(int start, int end) {
        List<Integer> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(i);
        }
        setDataList(list);
    }

    public void setMinDate(long minDate) {
        mMinDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        mMaxDate = maxDate;
    }

    /**
     * Rebuilds the minutes allowed in the given hour of the day of date, keeping the selected
     * minute when it is still in range and otherwise moving it to the nearest end.
     */
    public void setMinute(long date, int hour) {
        boolean minHour = HourPicker.sameDay(date, mMinDate) && HourPicker.field(mMinDate, Calendar.HOUR_OF_DAY) == hour;
        boolean maxHour = HourPicker.sameDay(date, mMaxDate) && HourPicker.field(mMaxDate, Calendar.HOUR_OF_DAY) == hour;
        int start = minHour ? HourPicker.field(mMinDate, Calendar.MINUTE) : 0;
        int end = maxHour ? HourPicker.field(mMaxDate, Calendar.MINUTE) : 59;
        if (end < start) {
            end = start;
        }
        updateMinute(start, end);
        setSelectedMinute(Math.min(Math.max(mSelectedMinute, start), end), false);
    }

    public void setSelectedMinute(int minute, boolean smoothScroll) {
        int position = getDataList().indexOf(minute);
        if (position < 0) {
            return;
        }
        mSelectedMinute = minute;
        setCurrentPosition(position, smoothScroll);
    }

    public int getSelectedMinute() {
        return mSelectedMinute;
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener onMinuteSelectedListener) {
        mOnMinuteSelectedListener = onMinuteSelectedListener;
    }

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }
}
