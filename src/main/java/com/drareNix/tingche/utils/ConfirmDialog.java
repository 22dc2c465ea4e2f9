package com.drareNix.tingche.utils;

import android.app.Dialog;
import android.content.Context;

import com.drareNix.tingche.view.DateTimeResult;
import com.drareNix.tingche.view.callback.OnDateSetListener;
import com.drareNix.tingche.view.datetime.DateTimeType;
import com.drareNix.tingche.view.picker.DatePickerView;

/**
 * A dialog the screens fill with their own content view; show(title, type, ...) instead asks for
 * a time between start and end (opening on current) and tells the listener.
 */
public class ConfirmDialog extends Dialog {

    private DatePickerView picker;

    public ConfirmDialog(Context context) {
        super(context);
    }

    /** Picks a day (YEAR_MONTH_DAY) or a day and time (any other type); title is not shown. */
    public void show(String title, DateTimeType type, String start, String end, String current, OnDateSetListener listener) {
        if (picker == null) picker = new DatePickerView(getContext());
        picker.init(type == DateTimeType.YEAR_MONTH_DAY ? DateTimeResult.MODE_DATE : DateTimeResult.MODE_DATE_TIME,
                start, end, current);
        picker.setOnDateSetListener(listener);
        picker.show();
    }
}
