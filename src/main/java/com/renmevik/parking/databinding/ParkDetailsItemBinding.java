/*
 * Gives typed access to the three required children of the park details item layout, whose root is
 * a SquareFrameLayout instead of a ConstraintLayout. Both inflate overloads end in bind, which
 * looks up carImage, carNo and parentLayout in that order. It returns an instance only when all
 * three are found, and otherwise throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.SquareFrameLayout;
import com.renmevik.parking.R;

public final class ParkDetailsItemBinding implements ViewBinding {
  /**
   * Typed as SquareFrameLayout, and getRoot returns it with that type. bind therefore needs a root
   * of that class.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carNo;

  @NonNull
  public final LinearLayout parentLayout;

  private ParkDetailsItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView carImage,
      @NonNull TextView carNo, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carNo = carNo;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller gets a root that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by addView when
    // attachToParent is true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.park_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // If carImage is found but carNo is not, id is left as R.id.carNo and parentLayout is never
    // looked up.
    missingId: {
      id = R.id.carImage;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carNo;
      TextView carNo = rootView.findViewById(id);
      if (carNo == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a SquareFrameLayout.
      return new ParkDetailsItemBinding((SquareFrameLayout) rootView, carImage, carNo,
          parentLayout);
    }
    // The exception text ends with the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
