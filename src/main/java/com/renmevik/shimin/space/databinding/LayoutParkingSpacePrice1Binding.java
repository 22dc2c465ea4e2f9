/*
 * Binds the parking space price layout, whose root is a ConstraintLayout, to six text views that
 * come in three pairs: free duration, highest price and start price, each with and without the Lab
 * suffix. inflate builds the layout and passes its root to bind, and bind can also wrap a view
 * that already exists. Either a fully populated binding is returned or an exception naming the
 * first missing view is thrown, so callers never see a null field.
 */
package com.renmevik.shimin.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.shimin.space.R;

/**
 * The fields are final and set once by the private constructor, so a binding always refers to the
 * same views as the root it was made from.
 */
public final class LayoutParkingSpacePrice1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFreeDuration;

  @NonNull
  public final TextView tvFreeDurationLab;

  @NonNull
  public final TextView tvHighestPrice;

  @NonNull
  public final TextView tvHighestPriceLab;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvStartPriceLab;

  private LayoutParkingSpacePrice1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFreeDuration, @NonNull TextView tvFreeDurationLab,
      @NonNull TextView tvHighestPrice, @NonNull TextView tvHighestPriceLab,
      @NonNull TextView tvStartPrice, @NonNull TextView tvStartPriceLab) {
    this.rootView = rootView;
    this.tvFreeDuration = tvFreeDuration;
    this.tvFreeDurationLab = tvFreeDurationLab;
    this.tvHighestPrice = tvHighestPrice;
    this.tvHighestPriceLab = tvHighestPriceLab;
    this.tvStartPrice = tvStartPrice;
    this.tvStartPriceLab = tvStartPriceLab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingSpacePrice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingSpacePrice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root instead of parent, and bind must
    // receive that root; parent still lends its layout parameters.
    View root = inflater.inflate(R.layout.layout_parking_space_price_1, parent, false);
    // Requires a non-null parent when true, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingSpacePrice1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order of the fields, and the first absent view breaks out with id still
    // set to that view's identifier.
    missingId: {
      id = R.id.tvFreeDuration;
      TextView tvFreeDuration = rootView.findViewById(id);
      if (tvFreeDuration == null) {
        break missingId;
      }

      id = R.id.tvFreeDurationLab;
      TextView tvFreeDurationLab = rootView.findViewById(id);
      if (tvFreeDurationLab == null) {
        break missingId;
      }

      id = R.id.tvHighestPrice;
      TextView tvHighestPrice = rootView.findViewById(id);
      if (tvHighestPrice == null) {
        break missingId;
      }

      id = R.id.tvHighestPriceLab;
      TextView tvHighestPriceLab = rootView.findViewById(id);
      if (tvHighestPriceLab == null) {
        break missingId;
      }

      id = R.id.tvStartPrice;
      TextView tvStartPrice = rootView.findViewById(id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tvStartPriceLab;
      TextView tvStartPriceLab = rootView.findViewById(id);
      if (tvStartPriceLab == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new LayoutParkingSpacePrice1Binding((ConstraintLayout) rootView, tvFreeDuration,
          tvFreeDurationLab, tvHighestPrice, tvHighestPriceLab, tvStartPrice, tvStartPriceLab);
    }
    // Example: with tvHighestPrice missing, the two free duration views are found, the break
    // happens with id equal to R.id.tvHighestPrice, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
