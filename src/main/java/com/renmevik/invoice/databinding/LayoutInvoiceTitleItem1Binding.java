/*
 * Wraps R.layout.layout_invoice_title_item_1, a LinearLayout holding an edit ImageView and two
 * TextViews for a title name and address. inflate creates the tree, and bind resolves ivEdit,
 * titleAddress and titleName in that order. bind returns a binding only when all three exist;
 * otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.invoice.R;

public final class LayoutInvoiceTitleItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this one up with ImageView as the target type. A view with this id but of an
   * unrelated class would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleName;

  private LayoutInvoiceTitleItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView titleAddress, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.titleAddress = titleAddress;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceTitleItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceTitleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true. So the view
    // passed to bind is the row itself, not the parent.
    View root = inflater.inflate(R.layout.layout_invoice_title_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceTitleItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // ivEdit is checked first, then titleAddress, then titleName. With only titleName missing,
    // both earlier lookups succeed and the message names titleName.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.titleAddress;
      TextView titleAddress = rootView.findViewById(id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      return new LayoutInvoiceTitleItem1Binding((LinearLayout) rootView, ivEdit, titleAddress,
          titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
