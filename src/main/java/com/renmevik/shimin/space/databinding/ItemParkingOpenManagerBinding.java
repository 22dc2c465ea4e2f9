/*
 * Wraps the item_parking_open_manager layout. Its root must be a LinearLayout, and the binding
 * holds no child views, so it only carries the root. inflate() builds the tree and bind() checks
 * and casts it.
 */
package com.renmevik.shimin.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.shimin.space.R;

public final class ItemParkingOpenManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemParkingOpenManagerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingOpenManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingOpenManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. It must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_parking_open_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingOpenManagerBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check left is on the root itself. A null root is
    // reported with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type than LinearLayout fails with a ClassCastException.
    return new ItemParkingOpenManagerBinding((LinearLayout) rootView);
  }
}
