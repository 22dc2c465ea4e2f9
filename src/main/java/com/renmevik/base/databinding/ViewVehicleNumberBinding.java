/*
 * Binds the view_vehicle_number layout, whose LinearLayout root holds two TextViews found by ID.
 * inflate creates the tree and passes its root to bind, which either returns a holder with both
 * views or throws an exception naming the first ID it could not find.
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

public final class ViewVehicleNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvFront;

  private ViewVehicleNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAfter,
      @NonNull TextView tvFront) {
    this.rootView = rootView;
    this.tvAfter = tvAfter;
    this.tvFront = tvFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so root stays the
    // inflated view; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_vehicle_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvAfter is checked before tvFront, so if both are missing the message names tvAfter.
   */
  @NonNull
  public static ViewVehicleNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvAfter;
      TextView tvAfter = rootView.findViewById(id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvFront;
      TextView tvFront = rootView.findViewById(id);
      if (tvFront == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws a ClassCastException
      // here.
      return new ViewVehicleNumberBinding((LinearLayout) rootView, tvAfter, tvFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
