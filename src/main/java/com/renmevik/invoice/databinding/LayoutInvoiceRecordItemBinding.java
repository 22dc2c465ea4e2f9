/*
 * Binds R.layout.layout_invoice_record_item, a LinearLayout row with content, state, price and
 * time texts. Callers inflate it, optionally into a parent, and read the four public TextView
 * fields. bind also works on a tree inflated elsewhere, as long as its root is a LinearLayout that
 * contains all four ids.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.invoice.R;

public final class LayoutInvoiceRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceContent;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * All references are fixed here, because the fields are final and bind does not run again. Views
   * later swapped into the layout are not picked up.
   */
  private LayoutInvoiceRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceContent, @NonNull TextView state, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.invoiceContent = invoiceContent;
    this.state = state;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row stays detached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static LayoutInvoiceRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Check order is invoiceContent, state, tvPrice, tvTime. Each found view is kept in a local
    // and passed to the constructor only after the last check passes.
    missingId: {
      id = R.id.invoiceContent;
      TextView invoiceContent = rootView.findViewById(id);
      if (invoiceContent == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutInvoiceRecordItemBinding((LinearLayout) rootView, invoiceContent, state,
          tvPrice, tvTime);
    }
    // Resolving the name uses the root view's Resources. id here is always one of the four R.id
    // values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
