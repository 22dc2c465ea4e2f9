/*
 * Binds layout_date_and_time to a LinearLayout root holding a month-and-day picker, an hour picker
 * and a minute picker. inflate creates the tree without attaching it, adds it to the parent on
 * request, and passes the root to bind. bind resolves the three pickers by ID in order and throws
 * on the first one it cannot find.
 */
package com.renmevik.datepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.datepicker.R;
import com.renmevik.datepicker.time.HourPicker;
import com.renmevik.datepicker.time.MinutePicker;
import com.renmevik.datepicker.time.MonthlyAndDayPicker1;

public final class LayoutDateAndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthlyAndDayPicker1 datePickerLayoutTime;

  @NonNull
  public final HourPicker hourPickerLayoutTime;

  @NonNull
  public final MinutePicker minutePickerLayoutTime;

  private LayoutDateAndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull MonthlyAndDayPicker1 datePickerLayoutTime,
      @NonNull HourPicker hourPickerLayoutTime, @NonNull MinutePicker minutePickerLayoutTime) {
    this.rootView = rootView;
    this.datePickerLayoutTime = datePickerLayoutTime;
    this.hourPickerLayoutTime = hourPickerLayoutTime;
    this.minutePickerLayoutTime = minutePickerLayoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent.
    View root = inflater.inflate(R.layout.layout_date_and_time, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateAndTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Example: if the date picker is found but the hour picker is not, id holds
      // hourPicker_layout_time when the block is left, the minute picker is never looked up, and
      // the exception names the hour picker.
      id = R.id.datePicker_layout_time;
      MonthlyAndDayPicker1 datePickerLayoutTime = rootView.findViewById(id);
      if (datePickerLayoutTime == null) {
        break missingId;
      }

      // The hour and minute IDs are the same ones LayoutTimeBinding looks up.
      id = R.id.hourPicker_layout_time;
      HourPicker hourPickerLayoutTime = rootView.findViewById(id);
      if (hourPickerLayoutTime == null) {
        break missingId;
      }

      id = R.id.minutePicker_layout_time;
      MinutePicker minutePickerLayoutTime = rootView.findViewById(id);
      if (minutePickerLayoutTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutDateAndTimeBinding((LinearLayout) rootView, datePickerLayoutTime,
          hourPickerLayoutTime, minutePickerLayoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
