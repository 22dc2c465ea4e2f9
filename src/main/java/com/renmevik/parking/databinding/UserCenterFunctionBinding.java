/*
 * Wraps the user_center_function layout, whose contents are inflated directly into a
 * caller-supplied parent. The holder's root is that parent, not a view from the layout, and no
 * child views are looked up.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

import java.util.Objects;

public final class UserCenterFunctionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UserCenterFunctionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so bind receives parent itself.
    inflater.inflate(R.layout.user_center_function, parent);
    return bind(parent);
  }

  @NonNull
  public static UserCenterFunctionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserCenterFunctionBinding(rootView);
  }
}
