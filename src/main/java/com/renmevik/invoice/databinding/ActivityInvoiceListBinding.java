/*
 * Binds the activity_invoice_list layout, whose root must be a RelativeLayout, to typed fields for
 * seven child views. The inflate overloads delegate to bind, which finds each id in order and
 * throws a NullPointerException naming the first missing one. A constructed binding therefore
 * always holds non-null views.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.invoice.R;

public final class ActivityInvoiceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBar headBar;

  @NonNull
  public final ImageView ivChoiceAll;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llChoiceAll;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView place;

  @NonNull
  public final PriceTextView priceTv;

  private ActivityInvoiceListBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBar headBar, @NonNull ImageView ivChoiceAll,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llChoiceAll, @NonNull TextView num,
      @NonNull TextView place, @NonNull PriceTextView priceTv) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.ivChoiceAll = ivChoiceAll;
    this.linearLayout = linearLayout;
    this.llChoiceAll = llChoiceAll;
    this.num = num;
    this.place = place;
    this.priceTv = priceTv;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout to match the cast there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent. The root is attached below only if asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On the first null lookup, the break leaves the block with id still naming that view.
    missingId: {
      id = R.id.headBar;
      HeaderBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.ivChoiceAll;
      ImageView ivChoiceAll = rootView.findViewById(id);
      if (ivChoiceAll == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llChoiceAll;
      LinearLayout llChoiceAll = rootView.findViewById(id);
      if (llChoiceAll == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      // PriceTextView comes from the shared widgets package, and the assignment requires the view
      // under priceTv to be of that class.
      id = R.id.priceTv;
      PriceTextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout makes bind fail with ClassCastException if the root is of
      // another type.
      return new ActivityInvoiceListBinding((RelativeLayout) rootView, headBar, ivChoiceAll,
          linearLayout, llChoiceAll, num, place, priceTv);
    }
    // Example: with llChoiceAll absent, the lookups for headBar, ivChoiceAll and linearLayout
    // succeed and the message names llChoiceAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
