/*
 * Binds the invoice_detail_item layout, whose ConstraintLayout root holds an ImageView, two
 * TextViews and a PriceTextView. Both inflate overloads end in bind, which checks the four ids in
 * order. It builds the binding only when all four are found; otherwise it throws with the name of
 * the first missing one.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.invoice.R;

public final class InvoiceDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderContent;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderNum;

  /**
   * Declared as PriceTextView, so a view of any other class under R.id.orderPrice makes bind fail
   * with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final PriceTextView orderPrice;

  private InvoiceDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderContent, @NonNull ImageView orderIcon, @NonNull TextView orderNum,
      @NonNull PriceTextView orderPrice) {
    this.rootView = rootView;
    this.orderContent = orderContent;
    this.orderIcon = orderIcon;
    this.orderNum = orderNum;
    this.orderPrice = orderPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the single-argument overload, parent is null and attachToParent is false, so the view
    // is returned unattached and without parent-derived layout params.
    View root = inflater.inflate(R.layout.invoice_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.orderContent;
      TextView orderContent = rootView.findViewById(id);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.orderIcon;
      ImageView orderIcon = rootView.findViewById(id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      PriceTextView orderPrice = rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this layout's top element must be one or the cast
      // throws.
      return new InvoiceDetailItemBinding((ConstraintLayout) rootView, orderContent, orderIcon,
          orderNum, orderPrice);
    }
    // Reached only after a break, with id naming the view that findViewById did not return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
