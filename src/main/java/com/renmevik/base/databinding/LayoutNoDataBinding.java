/*
 * Binds an inflated empty-state layout in which the root LinearLayout doubles as emptyView and a
 * TextView is found under it by ID. Callers reach bind through either inflate overload. A missing
 * TextView ends in a NullPointerException carrying its resource name.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyRetryView;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyRetryView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TextView is looked up before the root is cast, so a missing child is reported even
      // when the root type would also be wrong.
      id = R.id.empty_retry_view;
      TextView emptyRetryView = rootView.findViewById(id);
      if (emptyRetryView == null) {
        break missingId;
      }

      // emptyView and rootView are the same object, with the same type.
      LinearLayout emptyView = (LinearLayout) rootView;

      return new LayoutNoDataBinding((LinearLayout) rootView, emptyRetryView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
