/*
 * Builds a typed holder for one row of a monthly payment list: inflate creates the row from
 * R.layout.adapter_monthly_payment and bind resolves five TextViews by id into final public
 * fields. The three-argument inflate with a parent and false fits list adapters, because the row
 * gets its parent's layout params without being attached. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

/**
 * A view binding for the {@code adapter_monthly_payment.xml} layout resource.
 */
public final class AdapterMonthlyPaymentBinding implements ViewBinding {
  /**
   * Root LinearLayout of the row, returned by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * {@code plateNo} in the layout.
   */
  public final TextView plateNo;

  /**
   * {@code plateNumber} in the layout.
   */
  public final TextView plateNumber;

  /**
   * {@code tvDuration} in the layout.
   */
  public final TextView tvDuration;

  /**
   * {@code tvPrice} in the layout.
   */
  public final TextView tvPrice;

  /**
   * {@code tvResideDay} in the layout.
   */
  public final TextView tvResideDay;

  private AdapterMonthlyPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView plateNo,
      @NonNull TextView plateNumber, @NonNull TextView tvDuration, @NonNull TextView tvPrice,
      @NonNull TextView tvResideDay) {
    this.rootView = rootView;
    this.plateNo = plateNo;
    this.plateNumber = plateNumber;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvResideDay = tvResideDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMonthlyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params from a parent, so sizes set on the row's root
    // in XML may not apply once it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMonthlyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row itself; addView runs only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_monthly_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMonthlyPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run plateNo, plateNumber, tvDuration, tvPrice, tvResideDay; the first one that
    // returns null ends the block with its id kept.
    missingId: {
      id = R.id.plateNo;
      TextView plateNo = (TextView) rootView.findViewById(id);
      if (plateNo == null) {
        break missingId;
      }

      id = R.id.plateNumber;
      TextView plateNumber = (TextView) rootView.findViewById(id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvResideDay;
      TextView tvResideDay = (TextView) rootView.findViewById(id);
      if (tvResideDay == null) {
        break missingId;
      }

      // Reached only when all five TextViews were found; the root must be a LinearLayout,
      // otherwise the cast throws ClassCastException.
      return new AdapterMonthlyPaymentBinding((LinearLayout) rootView, plateNo, plateNumber,
          tvDuration, tvPrice, tvResideDay);
    }
    // Converts the failing id into its resource name so the message names the view, not a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
