/*
 * A compound Android view that inflates one layout holding a date wheel, an hour wheel and a
 * minute wheel, applies the same styling to all three, and reports their combined selection. It
 * registers itself as the listener of each child. A date change refreshes the hour and minute
 * wheels, an hour change refreshes the minute wheel, and each change then passes the current date,
 * hour and minute to the optional OnTimeSelectedListener. Bounds set through setMinDate and
 * setMaxDate turn off cyclic scrolling and are handed to every wheel.
 */
package com.renmevik.datepicker.time;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renmevik.datepicker.R;
import com.renmevik.utils.Utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements the three child listener interfaces so the children call back into this view; the
 * hookup happens in initChild.
 */
public class DateAndHourMinutePicker extends LinearLayout
        implements HourPicker.OnHourSelectedListener,
                    MinutePicker.OnMinuteSelectedListener,
                    MonthlyAndDayPicker1.OnDaySelectedListener {

    /**
     * The child wheels stay null until initChild runs, which is why the background overrides below
     * check them before use.
     */
    private HourPicker mHourPicker;
    private MinutePicker mMinutePicker;
    private MonthlyAndDayPicker1 mDatePicker;
    /**
     * Optional; every notification path checks it for null, so leaving it unset just silences
     * callbacks.
     */
    private OnTimeSelectedListener mOnTimeSelectedListener;

    public DateAndHourMinutePicker(Context context) {
        this(context, null);
    }

    public DateAndHourMinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the children must be inflated and bound before initAttrs styles them. The
     * background then goes to the children last, because any background applied while the super
     * constructor ran could not reach them yet.
     */
    public DateAndHourMinutePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_date_and_time, this);
        initChild();
        initAttrs(context, attrs);
        // Gives each wheel the container's own background, which may have come from
        // android:background during super construction.
        mHourPicker.setBackgroundDrawable(getBackground());
        mMinutePicker.setBackgroundDrawable(getBackground());
        mDatePicker.setBackgroundDrawable(getBackground());
    }

    @Override
    public void onHourSelected(int hour) {
        // Sends the currently selected date and the new hour to the minute wheel before notifying,
        // so the listener sees the minute wheel's state after that update.
        mMinutePicker.setMinute(mDatePicker.getSelectedDate(), hour);
        onTimeSelected();
    }

    @Override
    public void onMinuteSelected(int minute) {
        // A minute change affects no other wheel, so it only notifies.
        onTimeSelected();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // A view created in code has no attribute set; the wheels then keep their own defaults and
        // none of the setters below run.
        if (null == attrs) {
            return;
        }

        // Reads the HourAndMinutePicker styleable, the same attribute set the hour-and-minute
        // picker uses, so both views accept the same XML attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HourAndMinutePicker);

        //everything about text
        int itemTextSize = a.getDimensionPixelSize(R.styleable.HourAndMinutePicker_itemTextSize,
                getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
        // Falls back to opaque black when no item text color is given.
        int itemTextColor = a.getColor(R.styleable
                .HourAndMinutePicker_itemTextColor, 0xff000000);
        boolean textGradual = a.getBoolean(R.styleable
                .HourAndMinutePicker_textGradual, true);

        //everything about select
        boolean cyclic = a.getBoolean(R.styleable.HourAndMinutePicker_wheelCyclic, false);
        // Defaults to 2 when the attribute is absent.
        int halfVisibleItems = a.getInteger(R.styleable
                .HourAndMinutePicker_halfVisibleItemCount, 2);

        //everything about selected item text
        int selectedItemTextColor = a.getColor(R.styleable
                .HourAndMinutePicker_selectedTextColor, getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
        int selectedItemTextSize = a.getDimensionPixelSize(R.styleable.HourAndMinutePicker_selectedTextSize,
                getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));

        //everything about space
        int itemWidthSpace = a.getDimensionPixelSize(R.styleable.HourAndMinutePicker_itemWidthSpace,
                getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
        int itemHeightSpace = a.getDimensionPixelSize(R.styleable.HourAndMinutePicker_itemHeightSpace,
                getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));

        //everything about selected item
        boolean zoomInSelectedItem = a.getBoolean(R.styleable
                .HourAndMinutePicker_zoomInSelectedItem, true);

        //everything about curtain
        boolean curtain = a.getBoolean(R.styleable.HourAndMinutePicker_wheelCurtain, true);
        int curtainColor = a.getColor(R.styleable.HourAndMinutePicker_wheelCurtainColor, Color.WHITE);

        boolean curtainBorder = a.getBoolean(R.styleable
                .HourAndMinutePicker_wheelCurtainBorder, false);
        int curtainBorderColor = a.getColor(R.styleable
                .HourAndMinutePicker_wheelCurtainBorderColor,
                getResources().getColor(R.color.com_ycuwq_datepicker_divider));

        // Every value is copied into a local first, so the TypedArray can be released before any
        // setter runs.
        a.recycle();

        // Each setter below forwards its value to all three wheels.
        setTextSize(itemTextSize);
        setTextColor(itemTextColor);
        setTextGradual(textGradual);

        // Cyclic scrolling is off unless the XML turns it on.
        setCyclic(cyclic);
        setHalfVisibleItemCount(halfVisibleItems);

        setSelectedItemTextColor(selectedItemTextColor);
        setSelectedItemTextSize(selectedItemTextSize);

        setItemWidthSpace(itemWidthSpace);
        setItemHeightSpace(itemHeightSpace);

        setZoomInSelectedItem(zoomInSelectedItem);

        setShowCurtain(curtain);
        setCurtainColor(curtainColor);
        setShowCurtainBorder(curtainBorder);
        setCurtainBorderColor(curtainBorderColor);
    }

    private void initChild() {
        mDatePicker = (MonthlyAndDayPicker1) findViewById(R.id.datePicker_layout_time);
        mHourPicker = (HourPicker) findViewById(R.id.hourPicker_layout_time);
        mHourPicker.setOnHourSelectedListener(this);
        mMinutePicker = (MinutePicker) findViewById(R.id.minutePicker_layout_time);
        mMinutePicker.setOnMinuteSelectedListener(this);
        mDatePicker.setOnDaySelectedListener(this);
    }

    private void onTimeSelected() {
        if (null != mOnTimeSelectedListener) {
            mOnTimeSelectedListener.onTimeSelected(getDate(), getHour(), getMinute());
        }
    }

    /**
     * Takes hour of day and minute from the timestamp in the default time zone. For example, a
     * timestamp at 14:05 local time gives hour 14 and minute 5, and the full timestamp still goes
     * on as the date.
     */
    public void setTime(long date, boolean smoothScroll) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        int minute = calendar.get(Calendar.MINUTE);
        setTime(date,calendar.get(Calendar.HOUR_OF_DAY), minute, smoothScroll);
    }

    public void setTime(long date,int hour, int minute) {
        setTime(date, hour, minute, true);
    }

    /**
     * Sets hour and minute first, then the date. The date is formatted with Utils' FORMAT_SHORT
     * and parsed back, so the date wheel gets only what that format keeps of the timestamp.
     */
    public void setTime(long date, int hour, int minute, boolean smoothScroll) {
        mHourPicker.setSelectedHour(hour, smoothScroll);
        mMinutePicker.setSelectedMinute(minute, smoothScroll);
        String time = Utils.INSTANCE.format(new Date(date), Utils.INSTANCE.getFORMAT_SHORT());
        mDatePicker.setSelectedDate(Utils.INSTANCE.getSecondByString(time, Utils.INSTANCE.getFORMAT_SHORT()),smoothScroll);

    }

    /**
     * Turns off cyclic scrolling on all three wheels before applying the bound.
     */
    public void setMaxDate(long maxTime) {
        setCyclic(false);
        String time = Utils.INSTANCE.format(new Date(maxTime), Utils.INSTANCE.getFORMAT_SHORT());
        mDatePicker.setEndDate(Utils.INSTANCE.getSecondByString(time,Utils.INSTANCE.getFORMAT_SHORT()));
        // The hour and minute wheels get the raw timestamp, not the format-trimmed value given to
        // the date wheel.
        mHourPicker.setMaxDate(maxTime);
        mMinutePicker.setMaxDate(maxTime);
        mDatePicker.setEndDate(maxTime);
    }

    /**
     * Mirrors setMaxDate for the lower bound and also refreshes the minute and hour wheels from
     * minTime. The date wheel's start is trimmed through FORMAT_SHORT.
     */
    public void setMinDate(long minTime) {
        setCyclic(false);
        mHourPicker.setMinDate(minTime);
        mMinutePicker.setMinDate(minTime);
        mMinutePicker.setMinute(minTime,1);
        mHourPicker.setHour(minTime);
        String time = Utils.INSTANCE.format(new Date(minTime), Utils.INSTANCE.getFORMAT_SHORT());
        mDatePicker.setStartDate(Utils.INSTANCE.getSecondByString(time, Utils.INSTANCE.getFORMAT_SHORT()));
    }

    public int getHour() {
        return mHourPicker.getSelectedHour();
    }

    /**
     * Returns the date wheel's selection boxed as a Long; the listener's long parameter unboxes
     * it.
     */
    public Long getDate(){
     return    mDatePicker.getSelectedDate();
    }

    public int getMinute() {
        return mMinutePicker.getSelectedMinute();
    }

    /**
     * The null checks let this run even before initChild has bound the children.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (mHourPicker != null) {
            mHourPicker.setBackgroundColor(color);
        }
        if (mMinutePicker != null) {
            mMinutePicker.setBackgroundColor(color);
        }
        if (mDatePicker != null) {
            mDatePicker.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Applies the same resource to the container and to each bound child.
        super.setBackgroundResource(resId);
        if (mHourPicker != null) {
            mHourPicker.setBackgroundResource(resId);
        }
        if (mMinutePicker != null) {
            mMinutePicker.setBackgroundResource(resId);
        }
        if (mDatePicker != null) {
            mDatePicker.setBackgroundResource(resId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // View's constructor sets android:background through this method before the child fields
        // are assigned. The null checks skip the children then, and the constructor copies the
        // background to them afterwards.
        super.setBackgroundDrawable(background);
        if (mHourPicker != null) {
            mHourPicker.setBackgroundDrawable(background);
        }
        if (mMinutePicker != null) {
            mMinutePicker.setBackgroundDrawable(background);
        }
        if (mDatePicker != null) {
            mDatePicker.setBackgroundDrawable(background);
        }
    }

    /**
     * The getters expose the children for settings this class does not forward.
     */
    public HourPicker getHourPicker() {
        return mHourPicker;
    }

    public MinutePicker getMinutePicker() {
        return mMinutePicker;
    }

    public MonthlyAndDayPicker1 getDatePicker() {
        return mDatePicker;
    }

    /**
     * This and the styling setters that follow send one value to all three wheels. They need the
     * children bound, which is true once construction has finished.
     */
    public void setTextColor(int textColor) {
        mHourPicker.setTextColor(textColor);
        mMinutePicker.setTextColor(textColor);
        mDatePicker.setTextColor(textColor);
    }

    public void setTextSize(int textSize) {
        mHourPicker.setTextSize(textSize);
        mMinutePicker.setTextSize(textSize);
        mDatePicker.setTextSize(textSize);
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        mHourPicker.setSelectedItemTextColor(selectedItemTextColor);
        mMinutePicker.setSelectedItemTextColor(selectedItemTextColor);
        mDatePicker.setSelectedItemTextColor(selectedItemTextColor);
    }

    /**
     * Like the text size, this applies one value to every wheel, so all three columns share the
     * selected-item look.
     */
    public void setSelectedItemTextSize(int selectedItemTextSize) {

        mHourPicker.setSelectedItemTextSize(selectedItemTextSize);
        mMinutePicker.setSelectedItemTextSize(selectedItemTextSize);
        mDatePicker.setSelectedItemTextSize(selectedItemTextSize);
    }

    /**
     * Every wheel gets the same count, so the three columns show the same number of rows.
     */
    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        mHourPicker.setHalfVisibleItemCount(halfVisibleItemCount);
        mMinutePicker.setHalfVisibleItemCount(halfVisibleItemCount);
        mDatePicker.setHalfVisibleItemCount(halfVisibleItemCount);
    }

    public void setItemWidthSpace(int itemWidthSpace) {
        mHourPicker.setItemWidthSpace(itemWidthSpace);
        mMinutePicker.setItemWidthSpace(itemWidthSpace);
        mDatePicker.setItemWidthSpace(itemWidthSpace);
    }

    public void setItemHeightSpace(int itemHeightSpace) {
        mHourPicker.setItemHeightSpace(itemHeightSpace);
        mMinutePicker.setItemHeightSpace(itemHeightSpace);
        mDatePicker.setItemHeightSpace(itemHeightSpace);
    }

    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        mHourPicker.setZoomInSelectedItem(zoomInSelectedItem);
        mMinutePicker.setZoomInSelectedItem(zoomInSelectedItem);
        mDatePicker.setZoomInSelectedItem(zoomInSelectedItem);
    }

    /**
     * setMaxDate and setMinDate call this with false, so bounds end cyclic scrolling on every
     * wheel until it is turned on again.
     */
    public void setCyclic(boolean isCyclic) {
        mHourPicker.setCyclic(isCyclic);
        mMinutePicker.setCyclic(isCyclic);
        mDatePicker.setCyclic(isCyclic);
    }

    public void setTextGradual(boolean textGradual) {
        mHourPicker.setTextGradual(textGradual);
        mMinutePicker.setTextGradual(textGradual);
        mDatePicker.setTextGradual(textGradual);
    }

    public void setShowCurtain(boolean curtain) {
        mHourPicker.setShowCurtain(curtain);
        mMinutePicker.setShowCurtain(curtain);
        mDatePicker.setShowCurtain(curtain);
    }

    /**
     * The curtain color matters only where setShowCurtain has enabled the curtain.
     */
    public void setCurtainColor(int curtainColor) {
        mHourPicker.setCurtainColor(curtainColor);
        mMinutePicker.setCurtainColor(curtainColor);
        mDatePicker.setCurtainColor(curtainColor);
    }

    public void setShowCurtainBorder(boolean curtainBorder) {
        mHourPicker.setShowCurtainBorder(curtainBorder);
        mMinutePicker.setShowCurtainBorder(curtainBorder);
        mDatePicker.setShowCurtainBorder(curtainBorder);
    }

    /**
     * The border color matters only where setShowCurtainBorder has enabled the border.
     */
    public void setCurtainBorderColor(int curtainBorderColor) {
        mHourPicker.setCurtainBorderColor(curtainBorderColor);
        mMinutePicker.setCurtainBorderColor(curtainBorderColor);
        mDatePicker.setCurtainBorderColor(curtainBorderColor);
    }

    /**
     * Parameters come in date, hour, minute order, while the calls below run hour, minute, date;
     * each string goes to the wheel it names.
     */
    public void setIndicatorText(String indicatorDate,
                                 String indicatorHour,
                                 String indicatorMinute) {
        mHourPicker.setIndicatorText(indicatorHour);
        mMinutePicker.setIndicatorText(indicatorMinute);
        mDatePicker.setIndicatorText(indicatorDate);
    }

    /**
     * Sets one indicator color on all three wheels; the per-wheel texts come from
     * setIndicatorText.
     */
    public void setIndicatorTextColor(int indicatorTextColor) {
        mHourPicker.setIndicatorTextColor(indicatorTextColor);
        mMinutePicker.setIndicatorTextColor(indicatorTextColor);
        mDatePicker.setIndicatorTextColor(indicatorTextColor);
    }

    /**
     * Applies one indicator text size to every wheel.
     */
    public void setIndicatorTextSize(int indicatorTextSize) {
        mHourPicker.setIndicatorTextSize(indicatorTextSize);
        mMinutePicker.setIndicatorTextSize(indicatorTextSize);
        mDatePicker.setIndicatorTextSize(indicatorTextSize);
    }

    /**
     * Passing null clears the listener, and later selections then notify no one.
     */
    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.mOnTimeSelectedListener = onTimeSelectedListener;
    }

    /**
     * The hour wheel is refreshed from the new date first. The minute wheel then uses the hour the
     * hour wheel holds after that refresh, so swapping these two calls would feed it a stale hour.
     */
    @Override
    public void onDateSelected(long date) {
        mHourPicker.setHour(date);
        mMinutePicker.setMinute(date,mHourPicker.getSelectedHour());
        if (null != mOnTimeSelectedListener) {
            mOnTimeSelectedListener.onTimeSelected(getDate(), getHour(), getMinute());
        }
    }

    /**
     * Receives the date wheel's value together with the selected hour and minute after every
     * change on any wheel.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(long date, int hour, int minute);
    }
}
