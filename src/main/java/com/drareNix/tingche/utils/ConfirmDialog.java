package com.drareNix.tingche.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;

import com.drareNix.tingche.view.DateTimeResult;
import com.drareNix.tingche.view.callback.OnDateSetListener;
import com.drareNix.tingche.view.datetime.DateTimeType;
import com.drareNix.tingche.view.picker.DatePickerView;

/**
 * A dialog the screens fill with their own content view; show(title, type, ...) instead asks for
 * a time between start and end (opening on current) and tells the listener; show(title, summary,
 * no, yes, ...) asks a two-button question.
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

    /** Asks with title and summary; each button closes the dialog, then tells its listener (either may be null). */
    public void show(String title, String summary, String noText, String yesText,
                     final DialogInterface.OnClickListener no, final DialogInterface.OnClickListener yes) {
        View layout = LayoutInflater.from(getContext()).inflate(AppResources.Layout.dialog_comm_two, null);
        ((TextView) layout.findViewById(AppResources.Id.title)).setText(title);
        ((TextView) layout.findViewById(AppResources.Id.summary)).setText(summary);
        Button left = (Button) layout.findViewById(AppResources.Id.no);
        Button right = (Button) layout.findViewById(AppResources.Id.yes);
        left.setText(noText);
        right.setText(yesText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (no != null) no.onClick(ConfirmDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (yes != null) yes.onClick(ConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        setCanceledOnTouchOutside(false);
        setContentView(layout);
        show();
    }

    /** The same question without a title (context is the dialog's own screen); returns this dialog. */
    public Dialog show(Context context, String summary, String noText, String yesText,
                       DialogInterface.OnClickListener no, DialogInterface.OnClickListener yes) {
        show("", summary, noText, yesText, no, yes);
        return this;
    }
}
