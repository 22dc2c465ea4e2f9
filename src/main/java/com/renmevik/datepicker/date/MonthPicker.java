package com.renmevik.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;

import com.renmevik.datepicker.WheelPicker;

/**
 * Month wheel of the date layout. Nothing fills it yet, since no screen uses that layout.
 */
public class MonthPicker extends WheelPicker<Integer> {

    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
