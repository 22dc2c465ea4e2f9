/*
 * Inflates or wraps layout fragment_car_no_order under a FrameLayout root and exposes six child
 * views as typed final fields: text views, an image view and two LinearLayouts. bind resolves the
 * IDs in a fixed order and returns a populated binding only when all six exist; otherwise it
 * throws with the name of the first absent one. Both inflate overloads build the tree and delegate
 * to bind, so every instance passes the same checks.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class FragmentCarNoOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authState;

  @NonNull
  public final ImageView ivShowBack;

  @NonNull
  public final LinearLayout llAuthBg;

  @NonNull
  public final LinearLayout llCarNoLayout;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView tvPlateNo;

  private FragmentCarNoOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView authState,
      @NonNull ImageView ivShowBack, @NonNull LinearLayout llAuthBg,
      @NonNull LinearLayout llCarNoLayout, @NonNull TextView parkName,
      @NonNull TextView tvPlateNo) {
    this.rootView = rootView;
    this.authState = authState;
    this.ivShowBack = ivShowBack;
    this.llAuthBg = llAuthBg;
    this.llCarNoLayout = llCarNoLayout;
    this.parkName = parkName;
    this.tvPlateNo = tvPlateNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarNoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarNoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; whether the root joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_car_no_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarNoOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Example: if llCarNoLayout is absent, authState, ivShowBack and llAuthBg resolve first, the
    // break leaves id at R.id.llCarNoLayout, and parkName and tvPlateNo are never searched.
    missingId: {
      id = R.id.authState;
      TextView authState = rootView.findViewById(id);
      if (authState == null) {
        break missingId;
      }

      id = R.id.ivShowBack;
      // ivShowBack must be an ImageView or a subclass; a view of another class under this ID
      // throws ClassCastException from the implicit cast instead of the missing-view error.
      ImageView ivShowBack = rootView.findViewById(id);
      if (ivShowBack == null) {
        break missingId;
      }

      id = R.id.llAuthBg;
      LinearLayout llAuthBg = rootView.findViewById(id);
      if (llAuthBg == null) {
        break missingId;
      }

      id = R.id.llCarNoLayout;
      LinearLayout llCarNoLayout = rootView.findViewById(id);
      if (llCarNoLayout == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      // The cast happens after all six lookups; a root that is not a FrameLayout fails here.
      return new FragmentCarNoOrderBinding((FrameLayout) rootView, authState, ivShowBack, llAuthBg,
          llCarNoLayout, parkName, tvPlateNo);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends with id/llCarNoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
