/*
 * Gives typed access to the content-detail layout: a LinearLayout root with ten children. These
 * are four TextViews, four LinearLayouts, a plain View and a ConstraintLayout. The inflate
 * overloads inflate without attaching, attach only on request, then call bind. bind fetches every
 * child by ID in a fixed order and builds the binding only when all ten exist. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutParkingContentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeCharge1;

  @NonNull
  public final TextView highestPrice1;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  /**
   * Typed as View rather than a subclass, so only View methods are available without a cast.
   */
  @NonNull
  public final View line12;

  @NonNull
  public final TextView parkTotal1;

  @NonNull
  public final ConstraintLayout showDetail;

  @NonNull
  public final TextView startPrice1;

  private LayoutParkingContentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView freeCharge1, @NonNull TextView highestPrice1,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layout6, @NonNull View line12,
      @NonNull TextView parkTotal1, @NonNull ConstraintLayout showDetail,
      @NonNull TextView startPrice1) {
    this.rootView = rootView;
    this.freeCharge1 = freeCharge1;
    this.highestPrice1 = highestPrice1;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.line12 = line12;
    this.parkTotal1 = parkTotal1;
    this.showDetail = showDetail;
    this.startPrice1 = startPrice1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater, so the root gets layout parameters from parent but is
    // added at most once, by the addView below.
    View root = inflater.inflate(R.layout.layout_parking_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingContentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching. A null result breaks out with id still naming
    // that view, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.freeCharge1;
      TextView freeCharge1 = rootView.findViewById(id);
      if (freeCharge1 == null) {
        break missingId;
      }

      id = R.id.highestPrice1;
      TextView highestPrice1 = rootView.findViewById(id);
      if (highestPrice1 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      // The resource ID here is line1_2, while the field and parameter are named line12.
      id = R.id.line1_2;
      View line12 = rootView.findViewById(id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.parkTotal1;
      TextView parkTotal1 = rootView.findViewById(id);
      if (parkTotal1 == null) {
        break missingId;
      }

      id = R.id.showDetail;
      // If this ID occurs more than once under the root, findViewById returns only the first match
      // it reaches.
      ConstraintLayout showDetail = rootView.findViewById(id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.startPrice1;
      TextView startPrice1 = rootView.findViewById(id);
      if (startPrice1 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutParkingContentDetailBinding((LinearLayout) rootView, freeCharge1,
          highestPrice1, layout3, layout4, layout5, layout6, line12, parkTotal1, showDetail,
          startPrice1);
    }
    // Uses the id left by the failed lookup. For example, if layout5 is absent, freeCharge1
    // through layout4 pass and the message names layout5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
