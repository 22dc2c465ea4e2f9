package com.renmevik.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;

import com.renmevik.datepicker.WheelPicker;

/**
 * Day wheel of the date layout. Nothing fills it yet, since no screen uses that layout.
 */
public class DayPicker extends WheelPicker<Integer> {

    public DayPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
