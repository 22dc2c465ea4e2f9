/*
 * Builds a new dialog on each init, made of a DatePicker, a 24-hour TimePicker in MODE_DATE_TIME,
 * and an OK button. The start, end and current strings are parsed once into bounds and an opening
 * time. On OK the pickers' fields are joined into one Date, held inside the bounds in date-time
 * mode, and passed to the listener inside a DateTimeResult. Calling show without init opens a
 * date-only dialog with no bounds on today.
 */
package com.drareNix.tingche.view.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.drareNix.tingche.view.DateTimeResult;
import com.drareNix.tingche.view.callback.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog to pick a day (MODE_DATE) or a day and time (MODE_DATE_TIME) between a start and an end
 * time (yyyy-MM-dd HH:mm:ss), opening on the current one; confirm tells the listener.
 */
public class DatePickerView {

    private final Context context;
    private Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * These bounds are kept for picked(); null means no bound on that side.
     */
    private Date minDate;
    private Date maxDate;
    private OnDateSetListener listener;

    public DatePickerView(Context context) {
        this.context = context;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    /**
     * Tries the forms from longest to shortest, so a day-only string fails the first two and
     * matches the third. Null, or text that matches none, gives null, which init reads as no bound
     * or as the current time.
     */
    private static Date parse(String s) {
        if (s == null) return null;
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(s.trim());
            } catch (ParseException e) {
                // next form
            }
        }
        return null;
    }

    /** Prepares the dialog: mode MODE_DATE or MODE_DATE_TIME, the allowed range and the opening time. */
    public void init(int mode, String start, String end, String current) {
        // Each call replaces the dialog and pickers, so setup can run again with other bounds
        // before show.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        Date min = parse(start), max = parse(end), now = parse(current);
        minDate = min;
        maxDate = max;
        if (min != null) datePicker.setMinDate(min.getTime());
        if (max != null) datePicker.setMaxDate(max.getTime());
        // Falls back to the current time when current is missing or unreadable. The same calendar
        // also sets the time picker.
        Calendar c = Calendar.getInstance();
        if (now != null) c.setTime(now);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        // Reset so that a date-only init after a date-time one does not read the old time picker.
        timePicker = null;
        if (mode == DateTimeResult.MODE_DATE_TIME) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
            root.addView(timePicker);
        }
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onDateSet(new DateTimeResult(picked()));
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
    }

    public void setup(int type, String start, String end, String current) {
        init(type, start, end, current);
    }

    private Date picked() {
        Calendar c = Calendar.getInstance();
        // clear zeroes every field, milliseconds included, before the day and time are set. In
        // date mode the time is therefore midnight.
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker == null ? 0 : timePicker.getHour(), timePicker == null ? 0 : timePicker.getMinute(), 0);
        Date d = c.getTime();
        // Applies only in date-time mode: the DatePicker keeps the day within bounds, but the hour
        // and minute can still fall outside them. In that case the result becomes a copy of the
        // bound it passed.
        if (timePicker != null) {
            if (minDate != null && d.before(minDate)) return new Date(minDate.getTime());
            if (maxDate != null && d.after(maxDate)) return new Date(maxDate.getTime());
        }
        return d;
    }

    public void show() {
        if (dialog == null) init(DateTimeResult.MODE_DATE, null, null, null);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
