/*
 * Binds the activity_invoice_record layout: a RelativeLayout root holding one required HeaderBar
 * under the id headBar. Both inflate overloads end in bind. bind throws a NullPointerException
 * carrying the resource name when that view is missing, and otherwise wraps the root and header.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.invoice.R;

public final class ActivityInvoiceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBar headBar;

  private ActivityInvoiceRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBar headBar) {
    this.rootView = rootView;
    this.headBar = headBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_invoice_record, parent, false);
    // Attaching happens only on request, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This layout uses the id headBar, while the order-list binding looks up headerBar, so each
      // layout needs its own id.
      id = R.id.headBar;
      HeaderBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityInvoiceRecordBinding((RelativeLayout) rootView, headBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
