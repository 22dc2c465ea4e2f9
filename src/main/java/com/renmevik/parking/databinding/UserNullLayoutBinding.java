/*
 * Wraps the user_null_layout layout, a ConstraintLayout root with no child views exposed. inflate
 * creates the tree and passes it to bind, which only checks for null and casts.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class UserNullLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UserNullLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; the root is attached below when attachToParent is
    // true, which needs parent non-null.
    View root = inflater.inflate(R.layout.user_null_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNullLayoutBinding bind(@NonNull View rootView) {
    // A null argument would pass the cast unchanged, so this check is what stops a holder with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserNullLayoutBinding((ConstraintLayout) rootView);
  }
}
