/*
 * Gives typed access to the views of the search-and-price layout, so callers can use each child
 * without looking it up themselves. Both inflate overloads inflate the layout and pass its root to
 * bind, which can also be called directly on a hierarchy that already exists. bind looks up eight
 * required children in a fixed order and builds an instance only if every lookup succeeds.
 * Otherwise it throws an exception that names the first ID it could not find. The fields are
 * final, so an instance keeps the references found at bind time.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutSearchAndPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final TextView locationCity;

  @NonNull
  public final FrameLayout parkingPayment;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final TextView trafficNumber;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchParking;

  private LayoutSearchAndPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull LinearLayout llSearchLayout,
      @NonNull TextView locationCity, @NonNull FrameLayout parkingPayment,
      @NonNull View searchDivider, @NonNull TextView trafficNumber,
      @NonNull TextView tvSearchHistory, @NonNull TextView tvSearchParking) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.llSearchLayout = llSearchLayout;
    this.locationCity = locationCity;
    this.parkingPayment = parkingPayment;
    this.searchDivider = searchDivider;
    this.trafficNumber = trafficNumber;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchParking = tvSearchParking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the returned root is detached and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters. Passing false keeps
    // the inflater from attaching the view, and addView below attaches it instead. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_search_and_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAndPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first ID
    // that was not found. For example, if guideline5 is found but llSearchLayout is not, id ends
    // as R.id.llSearchLayout, and the later views are never looked up.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.llSearchLayout;
      LinearLayout llSearchLayout = rootView.findViewById(id);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.locationCity;
      TextView locationCity = rootView.findViewById(id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.parkingPayment;
      FrameLayout parkingPayment = rootView.findViewById(id);
      if (parkingPayment == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = rootView.findViewById(id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.trafficNumber;
      TextView trafficNumber = rootView.findViewById(id);
      if (trafficNumber == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      TextView tvSearchHistory = rootView.findViewById(id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tvSearchParking;
      TextView tvSearchParking = rootView.findViewById(id);
      if (tvSearchParking == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new LayoutSearchAndPriceBinding((ConstraintLayout) rootView, guideline5, llSearchLayout,
          locationCity, parkingPayment, searchDivider, trafficNumber, tvSearchHistory,
          tvSearchParking);
    }
    // Turns the numeric ID left in id into its resource name, so the exception message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
