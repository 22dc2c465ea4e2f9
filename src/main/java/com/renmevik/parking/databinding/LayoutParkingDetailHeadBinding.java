/*
 * Gives typed access to the detail-head layout: a ConstraintLayout root with five TextViews, with
 * the root itself also exposed as detail. bind looks up the text views by ID in order and stops at
 * the first missing one, throwing with that ID's name. Otherwise it builds the binding from the
 * root and the views it found.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutParkingDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * This is not a child view: bind fills it with the root itself, so detail and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout detail;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView parkingName;

  @NonNull
  public final TextView parkingType;

  @NonNull
  public final TextView upMore;

  private LayoutParkingDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ConstraintLayout detail, @NonNull TextView distance,
      @NonNull TextView parkingName, @NonNull TextView parkingType, @NonNull TextView upMore) {
    this.rootView = rootView;
    this.address = address;
    this.detail = detail;
    this.distance = distance;
    this.parkingName = parkingName;
    this.parkingType = parkingType;
    this.upMore = upMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The flag is applied by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_parking_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the root is reused. A missing-view error
      // can therefore never name detail.
      ConstraintLayout detail = (ConstraintLayout) rootView;

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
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

      // The resource ID is up_more, while the field is upMore.
      id = R.id.up_more;
      TextView upMore = rootView.findViewById(id);
      if (upMore == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts throw if the root is not a
      // ConstraintLayout, and the one above runs first, after the address lookup.
      return new LayoutParkingDetailHeadBinding((ConstraintLayout) rootView, address, detail,
          distance, parkingName, parkingType, upMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
