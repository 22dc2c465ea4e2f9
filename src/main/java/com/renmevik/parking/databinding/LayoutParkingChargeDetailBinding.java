/*
 * Gives typed access to the charge-detail layout, whose LinearLayout root holds four TextViews, so
 * callers need not look them up again. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order and either builds the instance or throws, naming the first ID it
 * could not find.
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

public final class LayoutParkingChargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView port;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView tension;

  private LayoutParkingChargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView margin, @NonNull TextView port, @NonNull TextView power,
      @NonNull TextView tension) {
    this.rootView = rootView;
    this.margin = margin;
    this.port = port;
    this.power = power;
    this.tension = tension;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingChargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent without adding the view. Adding is done on the next line, under the caller's flag, so
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_parking_charge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingChargeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id names
    // the view that was missing. Swapping those two steps would report the wrong name.
    missingId: {
      id = R.id.margin;
      TextView margin = rootView.findViewById(id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.port;
      TextView port = rootView.findViewById(id);
      if (port == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = rootView.findViewById(id);
      if (power == null) {
        break missingId;
      }

      id = R.id.tension;
      TextView tension = rootView.findViewById(id);
      if (tension == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutParkingChargeDetailBinding((LinearLayout) rootView, margin, port, power,
          tension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
