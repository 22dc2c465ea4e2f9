/*
 * Wraps layout_parking_usable_pay, exposing its LinearLayout root and the inner payLayout
 * LinearLayout; inflate builds the tree and bind resolves payLayout before calling the private
 * constructor.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutParkingUsablePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout payLayout;

  private LayoutParkingUsablePayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payLayout) {
    this.rootView = rootView;
    this.payLayout = payLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingUsablePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingUsablePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the return value as the inflated root; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_parking_usable_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingUsablePayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.payLayout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      // Both rootView and payLayout are LinearLayouts; the cast fails with ClassCastException if
      // bind is given a root of another type.
      return new LayoutParkingUsablePayBinding((LinearLayout) rootView, payLayout);
    }
    // Reached only through the break, with id still holding R.id.payLayout, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
