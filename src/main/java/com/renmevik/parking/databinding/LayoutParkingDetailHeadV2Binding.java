/*
 * Gives typed access to the second detail-head layout: a ConstraintLayout root with six children
 * looked up by ID, plus the root itself exposed as detail. Both inflate overloads inflate without
 * attaching, add the root to the parent when asked, and call bind. bind checks the children in a
 * fixed order. It either throws NullPointerException with the first missing ID's name or returns a
 * binding holding all of them.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutParkingDetailHeadV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Filled by bind with the root view itself rather than a looked-up child, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout detail;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView parkUsable;

  @NonNull
  public final TextView parkingName;

  @NonNull
  public final TextView parkingType;

  private LayoutParkingDetailHeadV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ConstraintLayout detail, @NonNull TextView distance,
      @NonNull LinearLayout linearLayout7, @NonNull ImageView locationIv,
      @NonNull TextView parkUsable, @NonNull TextView parkingName, @NonNull TextView parkingType) {
    this.rootView = rootView;
    this.address = address;
    this.detail = detail;
    this.distance = distance;
    this.linearLayout7 = linearLayout7;
    this.locationIv = locationIv;
    this.parkUsable = parkUsable;
    this.parkingName = parkingName;
    this.parkingType = parkingType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingDetailHeadV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingDetailHeadV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_parking_detail_head_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingDetailHeadV2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // The root cast happens here, after address is found. If the root is not a ConstraintLayout,
      // this throws ClassCastException instead of the missing-view error.
      ConstraintLayout detail = (ConstraintLayout) rootView;

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.locationIv;
      // The assignment types the lookup, so a view with this ID that is not an ImageView makes the
      // implicit cast throw ClassCastException.
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.parkUsable;
      TextView parkUsable = rootView.findViewById(id);
      if (parkUsable == null) {
        break missingId;
      }

      id = R.id.parkingName;
      TextView parkingName = rootView.findViewById(id);
      if (parkingName == null) {
        break missingId;
      }

      id = R.id.parkingType;
      TextView parkingType = rootView.findViewById(id);
      if (parkingType == null) {
        break missingId;
      }

      // Runs only when every lookup in the block returned a view.
      return new LayoutParkingDetailHeadV2Binding((ConstraintLayout) rootView, address, detail,
          distance, linearLayout7, locationIv, parkUsable, parkingName, parkingType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
