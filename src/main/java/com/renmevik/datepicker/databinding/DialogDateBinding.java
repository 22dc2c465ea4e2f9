/*
 * Binds the dialog_date layout to typed fields: a LinearLayout root, two buttons and a DatePicker.
 * inflate builds the view tree without attaching it, adds it to the parent only on request, then
 * hands the root to bind. bind looks each child up by ID in a fixed order and throws an exception
 * naming the first one that is absent.
 */
package com.renmevik.datepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.datepicker.R;
import com.renmevik.datepicker.date.DatePicker;

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogDateCancel;

  @NonNull
  public final Button btnDialogDateDecide;

  @NonNull
  public final DatePicker dayPickerDialog;

  private DialogDateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogDateCancel, @NonNull Button btnDialogDateDecide,
      @NonNull DatePicker dayPickerDialog) {
    this.rootView = rootView;
    this.btnDialogDateCancel = btnDialogDateCancel;
    this.btnDialogDateDecide = btnDialogDateDecide;
    this.dayPickerDialog = dayPickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to attach to, and none to build the root's layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which is what
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_dialog_date_cancel;
      Button btnDialogDateCancel = rootView.findViewById(id);
      if (btnDialogDateCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date_decide;
      Button btnDialogDateDecide = rootView.findViewById(id);
      if (btnDialogDateDecide == null) {
        break missingId;
      }

      id = R.id.dayPicker_dialog;
      DatePicker dayPickerDialog = rootView.findViewById(id);
      if (dayPickerDialog == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new DialogDateBinding((LinearLayout) rootView, btnDialogDateCancel,
          btnDialogDateDecide, dayPickerDialog);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
