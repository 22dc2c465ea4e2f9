package com.renmevik.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the date dialog layout. Nothing reads it yet.
 */
public class DatePicker extends LinearLayout {

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
