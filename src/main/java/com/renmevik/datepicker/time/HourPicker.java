package com.renmevik.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.renmevik.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Hour wheel. On the day of the minimum date it starts at that date's hour, and on the day of the
 * maximum date it ends at that date's hour; on other days it lists 0 to 23.
 */
public class HourPicker extends WheelPicker<Integer> {

    private int mSelectedHour;
    private long mMinDate, mMaxDate;
    private OnHourSelectedListener mOnHourSelectedListener;

    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);
        updateHour(0, 23);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                mSelectedHour = item;
                if (mOnHourSelectedListener != null) {
                    mOnHourSelectedListener.onHourSelected(item);
                }
            }
        });
    }

    private void updateHour(int start, int end) {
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
     * Rebuilds the hours allowed on the day of date, keeping the selected hour when it is still in
     * range and otherwise moving it to the nearest end.
     */
    public void setHour(long date) {
        int start = sameDay(date, mMinDate) ? field(mMinDate, Calendar.HOUR_OF_DAY) : 0;
        int end = sameDay(date, mMaxDate) ? field(mMaxDate, Calendar.HOUR_OF_DAY) : 23;
        if (end < start) {
            end = start;
        }
        updateHour(start, end);
        setSelectedHour(Math.min(Math.max(mSelectedHour, start), end), false);
    }

    public void setSelectedHour(int hour, boolean smoothScroll) {
        List<Integer> list = getDataList();
        int position = list.indexOf(hour);
        if (position < 0) {
            return;
        }
        mSelectedHour = hour;
        setCurrentPosition(position, smoothScroll);
    }

    public int getSelectedHour() {
        return mSelectedHour;
    }

    public void setOnHourSelectedListener(OnHourSelectedListener onHourSelectedListener) {
        mOnHourSelectedListener = onHourSelectedListener;
    }

    static boolean sameDay(long a, long b) {
        return b != 0 && field(a, Calendar.YEAR) == field(b, Calendar.YEAR)
                && field(a, Calendar.DAY_OF_YEAR) == field(b, Calendar.DAY_OF_YEAR);
    }

    static int field(long time, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(field);
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }
}
