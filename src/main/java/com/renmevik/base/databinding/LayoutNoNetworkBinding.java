/*
 * Binds an inflated layout for the no-network state. The root LinearLayout is exposed both as
 * rootView and as noNetworkView, and a retry TextView is found beneath it by ID. Every inflate
 * path ends in bind, which throws a NullPointerException naming the missing ID when the TextView
 * is absent.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;

public final class LayoutNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noNetworkRetryView;

  @NonNull
  public final LinearLayout noNetworkView;

  private LayoutNoNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noNetworkRetryView, @NonNull LinearLayout noNetworkView) {
    this.rootView = rootView;
    this.noNetworkRetryView = noNetworkRetryView;
    this.noNetworkView = noNetworkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens below, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_network_retry_view;
      TextView noNetworkRetryView = rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      // No lookup is needed for noNetworkView because it is the root. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout noNetworkView = (LinearLayout) rootView;

      return new LayoutNoNetworkBinding((LinearLayout) rootView, noNetworkRetryView, noNetworkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
