/*
 * Holds the views of R.layout.layout_invoice_record_detail_state, a ConstraintLayout with the
 * download and label_2 text views and a guideline. inflate produces the tree, and bind resolves
 * the three ids in order. The binding is built only when all three are present; otherwise the
 * first missing one is reported by resource name in a NullPointerException.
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

import com.renmevik.invoice.R;

public final class LayoutInvoiceRecordDetailStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView download;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView label2;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once the object
   * exists.
   */
  private LayoutInvoiceRecordDetailStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView download, @NonNull Guideline guideline2, @NonNull TextView label2) {
    this.rootView = rootView;
    this.download = download;
    this.guideline2 = guideline2;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceRecordDetailStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static LayoutInvoiceRecordDetailStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_record_detail_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceRecordDetailStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order download, guideline2, label_2. If the layout lacks both
    // download and label_2, the message names only download, since the block is left at the first
    // failure.
    missingId: {
      id = R.id.download;
      TextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      return new LayoutInvoiceRecordDetailStateBinding((ConstraintLayout) rootView, download,
          guideline2, label2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
