/*
 * Binds R.layout.layout_invoice_record_detail_price, whose root is a ConstraintLayout, and exposes
 * its guideline, label and price views. Either inflate call creates the tree and hands it to bind.
 * bind finds guideline2, label_1 and price in that order and throws a NullPointerException naming
 * the first one not found.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.invoice.R;

public final class LayoutInvoiceRecordDetailPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up and required like any drawn child, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView label1;

  @NonNull
  public final PriceTextView price;

  private LayoutInvoiceRecordDetailPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull TextView label1, @NonNull PriceTextView price) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.label1 = label1;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceRecordDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceRecordDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_record_detail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceRecordDetailPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      // The resource id is label_1 while the field is label1. Both the check and the error message
      // use the resource name.
      id = R.id.label_1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.price;
      PriceTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout itself. A wrapper
      // around this layout would fail here even though all three children were found, because
      // findViewById also searches below the wrapper.
      return new LayoutInvoiceRecordDetailPriceBinding((ConstraintLayout) rootView, guideline2,
          label1, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
