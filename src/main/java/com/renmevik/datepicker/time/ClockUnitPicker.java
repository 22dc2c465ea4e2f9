package com.renmevik.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.renmevik.datepicker.WheelPicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A two-digit wheel of one clock unit (hours or minutes) whose range narrows on the days of the
 * minimum and maximum dates. The hour and minute wheels say what the range is and whom to tell.
 */
abstract class ClockUnitPicker extends WheelPicker<Integer> {

    int mSelected;
    long mMinDate, mMaxDate;

    ClockUnitPicker(Context context, AttributeSet attrs, int defStyleAttr, int last) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("00");
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);
        update(0, last);
        setOnWheelChangeListener(new OnWheelChangeListener<Integer>() {
            @Override
            public void onWheelSelected(Integer item, int position) {
                mSelected = item;
                onSelected(item);
            }
        });
    }

    /** Tells the wheel's listener of a value the user turned to. */
    abstract void onSelected(int value);

    private void update(int start, int end) {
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
     * Lists start to end (end raised to start when below it), keeping the selected value when it
     * is still in range and otherwise moving it to the nearest end.
     */
    void setRange(int start, int end) {
        if (end < start) {
            end = start;
        }
        update(start, end);
        select(Math.min(Math.max(mSelected, start), end), false);
    }

    void select(int value, boolean smoothScroll) {
        int position = getDataList().indexOf(value);
        if (position < 0) {
            return;
        }
        mSelected = value;
        setCurrentPosition(position, smoothScroll);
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
}
