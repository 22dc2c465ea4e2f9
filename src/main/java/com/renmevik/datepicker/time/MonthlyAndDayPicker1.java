/*
 * A scrollable wheel of dates, each held as epoch milliseconds, running from a start bound to an
 * end bound. Each item is drawn as a formatted date followed by a weekday string. updateDate
 * rebuilds mData from mMinDate, stepping with Utils until it passes mMaxDate, and hands the list
 * to the base wheel. setStartDate and setEndDate change one bound, rebuild the list, then place
 * the selection again. mSelectedDate is kept current by the wheel-change listener and by those
 * setters.
 */
package com.renmevik.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;

import com.renmevik.datepicker.WheelPicker;
import com.renmevik.utils.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class MonthlyAndDayPicker1 extends WheelPicker<Long> {

    /**
     * The base class receives this same list instance through setDataList, and each rebuild clears
     * and refills it in place.
     */
    List<Long> mData = new ArrayList<>();

    private long mSelectedDate;
    private int mYear, mMonth;
    private long mMinDate, mMaxDate;

    private OnDaySelectedListener mOnDaySelectedListener;

    public MonthlyAndDayPicker1(Context context) {
        this(context, null);
    }

    public MonthlyAndDayPicker1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthlyAndDayPicker1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setItemMaximumWidthText("2020年 12月31日 周日");

        NumberFormat format = NumberFormat.getNumberInstance();
        // 整数部分最少2位数
        format.setMinimumIntegerDigits(2);
        setDataFormat(format);

        // The range starts at the moment of construction. The list is built before the selection
        // is placed because placing looks the value up in mData. mSelectedDate equals the first
        // entry, so it lands at index 0 whenever the start does not pass the end.
        mMinDate = System.currentTimeMillis();
        mMaxDate = Utils.INSTANCE.getCurrentDateByOffset(2, 6);
        updateDate();
        mSelectedDate = mMinDate;
        setOnWheelChangeListener(new OnWheelChangeListener<Long>() {
            @Override
            public void onWheelSelected(Long item, int position) {
                mSelectedDate = item;
                if (mOnDaySelectedListener != null) {
                    mOnDaySelectedListener.onDateSelected(item);
                }
            }
        });
        setSelectedDate(mSelectedDate, false);
    }

    public long getSelectedDate() {
        return mSelectedDate;
    }

    public void setSelectedDate(int daySelected) {
        setSelectedDate(daySelected,true);
    }

    public void setSelectedDate(long daySelected, boolean smoothScroll) {
        // Matches by exact millisecond value, unlike indexOfDay, which matches by calendar day.
        // When no entry is equal, indexOf gives -1, which is passed on unchanged.
        setCurrentPosition(mData.indexOf(daySelected), smoothScroll);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        mOnDaySelectedListener = onDaySelectedListener;
    }

    private void updateDate() {
        mData.clear();
        long date = mMinDate;
        // 当mMinDate<=date<=mMaxDate时; 子项加1; 直到为false, 退出while循环
        while (date <= mMaxDate) {
            mData.add(date);
            date = Utils.INSTANCE.getDateByOffset(date, 5, 1);

        }
        setDataList(mData);
    }

    /**
     * Compares year and day-of-year, so an entry with a different time on the same day still
     * counts as a match; returns the first such index or -1.
     */
    private int indexOfDay(long date) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(date);
        Calendar item = Calendar.getInstance();
        for (int i = 0; i < mData.size(); i++) {
            item.setTimeInMillis(mData.get(i));
            if (item.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                    && item.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getPaintText(Long data) {
        Date date = new Date(data);
        return Utils.INSTANCE.format(date, Utils.INSTANCE.getFORMAT_TIME_1()) + " " + Utils.INSTANCE.getWeekNumber(data);
    }

    /**
     * @param endDate 结束日期，毫秒
     */
    public void setEndDate(long endDate) {
        mMaxDate = endDate;
        updateDate();

        if (mSelectedDate > endDate) {
            //默认选择值
            if (!mData.isEmpty()) mSelectedDate = mData.get(mData.size() - 1);
            // On an empty list the old selection is kept and position -1 is passed.
            setCurrentPosition(mData.size() - 1, false);
        } else {
            setSelectedDate(mSelectedDate, false);
        }
    }

    public void setStartDate(long startDate) {
        mMinDate = startDate;
        updateDate();

        if (startDate > mSelectedDate) {
            //默认选择值
            setSelectedDate(mMinDate, false);
        } else {
            int position = indexOfDay(mSelectedDate);
            // Adopts the entry's exact milliseconds so that later exact-value lookups in
            // setSelectedDate find it.
            if (position >= 0) mSelectedDate = mData.get(position);
            setCurrentPosition(position, false);
        }
    }

    public interface OnDaySelectedListener {
        void onDateSelected(long date);
    }
}
