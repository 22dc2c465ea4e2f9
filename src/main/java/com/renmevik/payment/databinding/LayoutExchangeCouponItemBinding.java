/*
 * Binds the layout_exchange_coupon_item layout, rooted in a LinearLayout, to six children: the
 * TextViews desc, endTime, require and tvExchange, a PriceTextView priceEt and the LinearLayout
 * rlPriceLayout. Callers get it from inflate, which builds the tree and passes the root to bind,
 * or by calling bind on a root they already hold. bind resolves the ids in field order and returns
 * a holder only when none is missing.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.payment.R;

public final class LayoutExchangeCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final PriceTextView priceEt;

  @NonNull
  public final TextView require;

  @NonNull
  public final LinearLayout rlPriceLayout;

  @NonNull
  public final TextView tvExchange;

  private LayoutExchangeCouponItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView endTime, @NonNull PriceTextView priceEt, @NonNull TextView require,
      @NonNull LinearLayout rlPriceLayout, @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.desc = desc;
    this.endTime = endTime;
    this.priceEt = priceEt;
    this.require = require;
    this.rlPriceLayout = rlPriceLayout;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but is told not to attach. Attaching, when asked for, is done
    // here with addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exchange_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeCouponItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.priceEt;
      // The PriceTextView type comes from the base widgets package; a view with this id of another
      // class fails the implicit cast.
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

      id = R.id.tvExchange;
      // tvExchange is searched last, so it is reported only after the other five were all found.
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      return new LayoutExchangeCouponItemBinding((LinearLayout) rootView, desc, endTime, priceEt,
          require, rlPriceLayout, tvExchange);
    }
    // getResourceName converts the id left by the break into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
