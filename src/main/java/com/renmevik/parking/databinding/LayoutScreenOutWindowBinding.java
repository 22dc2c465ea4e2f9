/*
 * Wraps layout_screen_out_window, exposing its LinearLayout root and the topView ImageView;
 * inflate creates the tree and bind resolves topView before calling the private constructor.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutScreenOutWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topView;

  private LayoutScreenOutWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topView) {
    this.rootView = rootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenOutWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view: with no parent, the root's layout attributes are not turned into
    // LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenOutWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_screen_out_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenOutWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.topView;
      ImageView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when topView exists; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutScreenOutWindowBinding((LinearLayout) rootView, topView);
    }
    // Runs only after the break, when id still holds R.id.topView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
