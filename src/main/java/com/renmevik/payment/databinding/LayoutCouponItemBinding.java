/*
 * Binds the layout_coupon_item layout, rooted in a LinearLayout, to six children: the TextViews
 * dedcude, endTime and require, the ImageView ivPastDue, a PriceTextView from the base widgets
 * package, and a nested LinearLayout rlPriceLayout. inflate builds the tree and calls bind. bind
 * finds each child by id in field order and either builds the holder or throws naming the first
 * absent id. The fields are final and set once, so callers read them directly after construction.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.payment.R;

public final class LayoutCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dedcude;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivPastDue;

  @NonNull
  public final PriceTextView priceEt;

  @NonNull
  public final TextView require;

  @NonNull
  public final LinearLayout rlPriceLayout;

  private LayoutCouponItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dedcude,
      @NonNull TextView endTime, @NonNull ImageView ivPastDue, @NonNull PriceTextView priceEt,
      @NonNull TextView require, @NonNull LinearLayout rlPriceLayout) {
    this.rootView = rootView;
    this.dedcude = dedcude;
    this.endTime = endTime;
    this.ivPastDue = ivPastDue;
    this.priceEt = priceEt;
    this.require = require;
    this.rlPriceLayout = rlPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, not by the inflater, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dedcude;
      TextView dedcude = rootView.findViewById(id);
      if (dedcude == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ivPastDue;
      ImageView ivPastDue = rootView.findViewById(id);
      if (ivPastDue == null) {
        break missingId;
      }

      id = R.id.priceEt;
      // priceEt is a custom PriceTextView, so the lookup also requires the view under this id to
      // be of that type.
      PriceTextView priceEt = rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.require;
      TextView require = rootView.findViewById(id);
      if (require == null) {
        break missingId;
      }

      id = R.id.rlPriceLayout;
      // rlPriceLayout is a child found by id, unlike the root that getRoot returns, even though
      // both are LinearLayouts.
      LinearLayout rlPriceLayout = rootView.findViewById(id);
      if (rlPriceLayout == null) {
        break missingId;
      }

      return new LayoutCouponItemBinding((LinearLayout) rootView, dedcude, endTime, ivPastDue,
          priceEt, require, rlPriceLayout);
    }
    // For example, a layout without ivPastDue leaves the block with id set to R.id.ivPastDue, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
