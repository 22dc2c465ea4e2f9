/*
 * Exposes the five TextView children of the R.layout.layout_invoice_order_item row through final
 * fields. The inflate overloads produce the view tree and then delegate to bind. bind checks each
 * id and either returns a binding over a LinearLayout root or throws, naming the first absent id.
 * The fields are set once, so a binding keeps pointing at the views found when bind ran.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.invoice.R;

public final class LayoutInvoiceOrderItemBinding implements ViewBinding {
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

  private LayoutInvoiceOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTime, @NonNull TextView exchangeType, @NonNull TextView parkName,
      @NonNull TextView payment, @NonNull TextView plateNumber) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.exchangeType = exchangeType;
    this.parkName = parkName;
    this.payment = payment;
    this.plateNumber = plateNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation has no container from which to create layout parameters for the
    // root, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives one path for both cases.
    // The value handed to bind is always the inflated layout's own root, never the parent.
    View root = inflater.inflate(R.layout.layout_invoice_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order: createTime, exchangeType, parkName, payment, plateNumber. When
    // several views are missing, only the first in this order is reported.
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

      return new LayoutInvoiceOrderItemBinding((LinearLayout) rootView, createTime, exchangeType,
          parkName, payment, plateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
