/*
 * Builds a typed holder for a header row with one TextView: inflate creates it from
 * R.layout.current_coupon_head_item and bind finds the view with id total, or throws a
 * NullPointerException naming that id.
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

import com.renmevik.payment.R;

/**
 * A view binding for the {@code current_coupon_head_item.xml} layout resource.
 */
public final class CurrentCouponHeadItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * {@code total} in the layout.
   */
  public final TextView total;

  /**
   * Called only from bind once total has been found, so the field is never null.
   */
  private CurrentCouponHeadItemBinding(@NonNull LinearLayout rootView, @NonNull TextView total) {
    this.rootView = rootView;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentCouponHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentCouponHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; with attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.current_coupon_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentCouponHeadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The only lookup; when total is absent, id already holds R.id.total for the exception below.
    missingId: {
      id = R.id.total;
      TextView total = (TextView) rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new CurrentCouponHeadItemBinding((LinearLayout) rootView, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
