/*
 * Wraps the share_item_park_v2 layout, a ConstraintLayout root whose children are two guidelines,
 * a LinearLayout and four TextViews. inflate builds the tree and hands it to bind, which looks up
 * each child by id in a fixed order and builds the holder only when all are found. The root also
 * serves as parkMarker, so that field and getRoot share one object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ShareItemParkV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout parkMarker;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rmb;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView total;

  private ShareItemParkV2Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline4, @NonNull ConstraintLayout parkMarker,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceText, @NonNull TextView rmb,
      @NonNull TextView textView, @NonNull TextView total) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.parkMarker = parkMarker;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.rmb = rmb;
    this.textView = textView;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemParkV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemParkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters without attaching it; attachToParent true adds
    // it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.share_item_park_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemParkV2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup, so
    // only the first missing view in this order is reported; for example, a layout lacking both
    // priceText and total is reported as missing priceText.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      // The root is taken as parkMarker between the lookups, with no search; the cast fails with
      // ClassCastException for any other root type.
      ConstraintLayout parkMarker = (ConstraintLayout) rootView;

      id = R.id.priceLayout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rmb;
      TextView rmb = rootView.findViewById(id);
      if (rmb == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      return new ShareItemParkV2Binding((ConstraintLayout) rootView, guideline, guideline4,
          parkMarker, priceLayout, priceText, rmb, textView, total);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
