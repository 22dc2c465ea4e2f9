/*
 * Binds the layout_integral_item layout, rooted in a LinearLayout, to three TextViews: integral,
 * remarks and time. inflate builds the tree and passes its root to bind, which resolves the
 * children by id and throws on the first that is missing.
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

public final class LayoutIntegralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView time;

  private LayoutIntegralItemBinding(@NonNull LinearLayout rootView, @NonNull TextView integral,
      @NonNull TextView remarks, @NonNull TextView time) {
    this.rootView = rootView;
    this.integral = integral;
    this.remarks = remarks;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, so the flag below alone decides whether it joins parent.
    View root = inflater.inflate(R.layout.layout_integral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With three lookups, the break can leave id as R.id.integral, R.id.remarks or R.id.time. A
    // successful pass returns from inside the block and skips the throw.
    missingId: {
      id = R.id.integral;
      TextView integral = rootView.findViewById(id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutIntegralItemBinding((LinearLayout) rootView, integral, remarks, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
