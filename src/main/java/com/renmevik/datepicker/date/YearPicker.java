package com.renmevik.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;

import com.renmevik.datepicker.WheelPicker;

/**
 * Year wheel of the date layout. Nothing fills it yet, since no screen uses that layout.
 */
public class YearPicker extends WheelPicker<Integer> {

    public YearPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
