/*
 * Gives typed access to eight TextViews in the item_parking_plate_msg layout, whose root must be a
 * LinearLayout. The TextViews come in four pairs, each a name and the same name ending in Lab.
 * inflate() creates the view tree and bind() looks up all eight children by id in a fixed order.
 * bind() returns a populated binding or throws, naming the first missing id.
 */
package com.renmevik.shimin.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.shimin.space.R;

public final class ItemParkingPlateMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each value field here has a matching field ending in Lab, and both views of a pair are
   * required by bind().
   */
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

  @NonNull
  public final TextView tvTotalPlate;

  @NonNull
  public final TextView tvTotalPlateLab;

  /**
   * Private, so instances come only from bind() once all eight lookups have returned non-null
   * views.
   */
  private ItemParkingPlateMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFreeDuration, @NonNull TextView tvFreeDurationLab,
      @NonNull TextView tvHighestPrice, @NonNull TextView tvHighestPriceLab,
      @NonNull TextView tvStartPrice, @NonNull TextView tvStartPriceLab,
      @NonNull TextView tvTotalPlate, @NonNull TextView tvTotalPlateLab) {
    this.rootView = rootView;
    this.tvFreeDuration = tvFreeDuration;
    this.tvFreeDurationLab = tvFreeDurationLab;
    this.tvHighestPrice = tvHighestPrice;
    this.tvHighestPriceLab = tvHighestPriceLab;
    this.tvStartPrice = tvStartPrice;
    this.tvStartPriceLab = tvStartPriceLab;
    this.tvTotalPlate = tvTotalPlate;
    this.tvTotalPlateLab = tvTotalPlateLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingPlateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingPlateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself.
    View root = inflater.inflate(R.layout.item_parking_plate_msg, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingPlateMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every missing view breaks out of this labelled block with id set to that view's id. Only a
    // complete set reaches the return below.
    missingId: {
      // Lookups run in field order, so if tvFreeDuration and tvTotalPlate are both absent the
      // error names tvFreeDuration.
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

      id = R.id.tvTotalPlate;
      TextView tvTotalPlate = rootView.findViewById(id);
      if (tvTotalPlate == null) {
        break missingId;
      }

      id = R.id.tvTotalPlateLab;
      TextView tvTotalPlateLab = rootView.findViewById(id);
      if (tvTotalPlateLab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type fails with a ClassCastException.
      return new ItemParkingPlateMsgBinding((LinearLayout) rootView, tvFreeDuration,
          tvFreeDurationLab, tvHighestPrice, tvHighestPriceLab, tvStartPrice, tvStartPriceLab,
          tvTotalPlate, tvTotalPlateLab);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
