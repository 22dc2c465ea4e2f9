/*
 * Gives typed access to the plate-details layout: a LinearLayout root with four TextViews and two
 * LinearLayouts. Both inflate overloads end in bind, which fetches all six children by ID in a
 * fixed order. The first lookup that returns null stops the sequence and throws a
 * NullPointerException carrying that ID's resource name. Otherwise a binding holding every view is
 * returned.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutParkingPlateDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeCharge;

  @NonNull
  public final TextView highestPrice;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView parkTotal;

  @NonNull
  public final TextView startPrice;

  private LayoutParkingPlateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView freeCharge, @NonNull TextView highestPrice,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull TextView parkTotal, @NonNull TextView startPrice) {
    this.rootView = rootView;
    this.freeCharge = freeCharge;
    this.highestPrice = highestPrice;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.parkTotal = parkTotal;
    this.startPrice = startPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingPlateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingPlateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_parking_plate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingPlateDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches the root's subtree and breaks on null. The order of the lookups
    // decides which ID is reported when several are missing.
    missingId: {
      id = R.id.freeCharge;
      TextView freeCharge = rootView.findViewById(id);
      if (freeCharge == null) {
        break missingId;
      }

      id = R.id.highestPrice;
      TextView highestPrice = rootView.findViewById(id);
      if (highestPrice == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.parkTotal;
      TextView parkTotal = rootView.findViewById(id);
      if (parkTotal == null) {
        break missingId;
      }

      id = R.id.startPrice;
      TextView startPrice = rootView.findViewById(id);
      if (startPrice == null) {
        break missingId;
      }

      // Reached only after all six children were found. The LinearLayout cast throws if the root
      // is of another type.
      return new LayoutParkingPlateDetailsBinding((LinearLayout) rootView, freeCharge, highestPrice,
          linearLayout5, linearLayout6, parkTotal, startPrice);
    }
    // id still holds the ID from the failed step, so the message names that view and not the last
    // one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
