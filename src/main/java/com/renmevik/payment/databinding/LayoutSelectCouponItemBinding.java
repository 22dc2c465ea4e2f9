/*
 * Inflates or wraps the coupon-selection item layout and holds typed references to five child
 * views under a LinearLayout root. Both inflate overloads lead into bind, which looks up each view
 * by ID in a fixed order. It builds the binding only when every view is found; otherwise it throws
 * a NullPointerException naming the first absent ID. Callers read the public final fields
 * directly, and getRoot returns the same root that was passed to bind.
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

public final class LayoutSelectCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final PriceTextView priceEt;

  @NonNull
  public final TextView require;

  @NonNull
  public final LinearLayout rlPriceLayout;

  @NonNull
  public final ImageView select;

  private LayoutSelectCouponItemBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull PriceTextView priceEt, @NonNull TextView require,
      @NonNull LinearLayout rlPriceLayout, @NonNull ImageView select) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.priceEt = priceEt;
    this.require = require;
    this.rlPriceLayout = rlPriceLayout;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the item layout itself
    // and not the parent. bind needs that layout root to cast and search, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.layout_select_coupon_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCouponItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the failure path after the labeled block can report which
    // view was absent.
    int id;
    missingId: {
      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.priceEt;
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
      LinearLayout rlPriceLayout = rootView.findViewById(id);
      if (rlPriceLayout == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-ID error.
      return new LayoutSelectCouponItemBinding((LinearLayout) rootView, endTime, priceEt, require,
          rlPriceLayout, select);
    }
    // Reached only through a break, so id still holds the last ID tried. For example, if endTime
    // and priceEt are found but require is not, the message names the resource name of
    // R.id.require.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
