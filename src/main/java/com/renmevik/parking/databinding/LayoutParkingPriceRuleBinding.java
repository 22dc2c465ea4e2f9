/*
 * Holds typed references to the root LinearLayout and the price-rule TextView of the
 * layout_parking_price_rule layout, so callers reach them without repeated lookups. Both inflate
 * overloads funnel into bind, which resolves the child by ID and is the only path to the private
 * constructor; callers can also call bind directly on a view they have already inflated.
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

public final class LayoutParkingPriceRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView parkingPriceRule;

  private LayoutParkingPriceRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView parkingPriceRule) {
    this.rootView = rootView;
    this.parkingPriceRule = parkingPriceRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingPriceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingPriceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout's own root, not
    // the parent; a given parent still supplies the LayoutParams type for the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.layout_parking_price_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingPriceRuleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.parking_price_rule;
      TextView parkingPriceRule = rootView.findViewById(id);
      if (parkingPriceRule == null) {
        break missingId;
      }

      return new LayoutParkingPriceRuleBinding((LinearLayout) rootView, parkingPriceRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
