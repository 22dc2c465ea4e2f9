/*
 * Holds direct references to the six child views of the R.layout.layout_invoice_item row, so
 * callers read fields instead of calling findViewById again. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child in a fixed order and is the only place an
 * instance is created. The root must be a LinearLayout and every listed id must be present,
 * otherwise bind throws before any binding exists.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.invoice.R;

public final class LayoutInvoiceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the passed view to that
   * class, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView exchangeType;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView plateNumber;

  @NonNull
  public final ImageView select;

  private LayoutInvoiceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView exchangeType, @NonNull TextView parkName, @NonNull TextView payment,
      @NonNull TextView plateNumber, @NonNull ImageView select) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.exchangeType = exchangeType;
    this.parkName = parkName;
    this.payment = payment;
    this.plateNumber = plateNumber;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters during inflation. The view is attached
   * afterwards by addView, and only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static LayoutInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.createTime;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.exchangeType;
      TextView exchangeType = rootView.findViewById(id);
      if (exchangeType == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.plateNumber;
      TextView plateNumber = rootView.findViewById(id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      return new LayoutInvoiceItemBinding((LinearLayout) rootView, createTime, exchangeType,
          parkName, payment, plateNumber, select);
    }
    // If createTime is found but exchangeType is missing, id still holds R.id.exchangeType here,
    // so the message ends with that id's resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
