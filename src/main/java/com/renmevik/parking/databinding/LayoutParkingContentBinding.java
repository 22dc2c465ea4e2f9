/*
 * Wraps the parking-content layout and keeps only its FrameLayout root, with no child lookups.
 * Both inflate overloads inflate the layout and pass the root to bind.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutParkingContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutParkingContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParkingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParkingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here, not by the inflater. When it is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.layout_parking_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParkingContentBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly before the FrameLayout cast, which throws if the root is another
    // type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutParkingContentBinding((FrameLayout) rootView);
  }
}
