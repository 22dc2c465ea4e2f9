/*
 * Binds the layout_invoice_commit_item layout, a LinearLayout root under which bind expects an
 * AppCompatEditText, three LinearLayouts and a PriceTextView. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the five ids in order and fails with a named
 * NullPointerException on the first absent one; otherwise it passes all the views to the private
 * constructor.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.invoice.R;

public final class LayoutInvoiceCommitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText leaveMessage;

  /**
   * orderExpress, orderLayout and total share the LinearLayout type, so swapping their ids in the
   * layout would still bind without error; only the id names keep them apart.
   */
  @NonNull
  public final LinearLayout orderExpress;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final PriceTextView priceTotal;

  @NonNull
  public final LinearLayout total;

  private LayoutInvoiceCommitItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText leaveMessage, @NonNull LinearLayout orderExpress,
      @NonNull LinearLayout orderLayout, @NonNull PriceTextView priceTotal,
      @NonNull LinearLayout total) {
    this.rootView = rootView;
    this.leaveMessage = leaveMessage;
    this.orderExpress = orderExpress;
    this.orderLayout = orderLayout;
    this.priceTotal = priceTotal;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceCommitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceCommitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand afterwards; a true attachToParent
    // with a null parent ends in NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_invoice_commit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceCommitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's constant, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.leaveMessage;
      AppCompatEditText leaveMessage = rootView.findViewById(id);
      if (leaveMessage == null) {
        break missingId;
      }

      id = R.id.orderExpress;
      LinearLayout orderExpress = rootView.findViewById(id);
      if (orderExpress == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.priceTotal;
      PriceTextView priceTotal = rootView.findViewById(id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.total;
      LinearLayout total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; this same root object is what getRoot returns later.
      return new LayoutInvoiceCommitItemBinding((LinearLayout) rootView, leaveMessage, orderExpress,
          orderLayout, priceTotal, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
