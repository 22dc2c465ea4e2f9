/*
 * Binds the dialog_date_time layout, a LinearLayout containing a DateAndHourMinutePicker and two
 * TextViews, to typed fields. Both inflate overloads end in bind, which finds datePicker, ivClose
 * and tvRight by ID and constructs the binding through the private constructor only when all three
 * exist. Otherwise it reports the first missing ID in a NullPointerException.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.datepicker.time.DateAndHourMinutePicker;

public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateAndHourMinutePicker datePicker;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvRight;

  private DialogDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull DateAndHourMinutePicker datePicker, @NonNull TextView ivClose,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.ivClose = ivClose;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, and the manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.datePicker;
      DateAndHourMinutePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ivClose;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new DialogDateTimeBinding((LinearLayout) rootView, datePicker, ivClose, tvRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, e.g.
    // the tvRight ID when only tvRight is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
