/*
 * Binds the activity_invoice_order_list layout: a FrameLayout root holding one required HeaderBar
 * under the id headerBar. inflate builds the tree and bind checks that single id. If the id is
 * absent, bind throws a NullPointerException with its resource name; otherwise it returns a
 * binding whose getRoot gives the FrameLayout.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.invoice.R;

public final class ActivityInvoiceOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  private ActivityInvoiceOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull HeaderBar headerBar) {
    this.rootView = rootView;
    this.headerBar = headerBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_invoice_order_list, parent, false);
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceOrderListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With a single lookup the label still serves: a null headerBar breaks out to the error path
    // below.
    missingId: {
      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new ActivityInvoiceOrderListBinding((FrameLayout) rootView, headerBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
