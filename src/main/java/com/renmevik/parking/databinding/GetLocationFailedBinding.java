/*
 * Binds the get_location_failed layout and holds its root as a plain View, with no child lookups.
 * Because the root is typed as View, bind accepts any view type and performs no cast.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class GetLocationFailedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GetLocationFailedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GetLocationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetLocationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own top view; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.get_location_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetLocationFailedBinding bind(@NonNull View rootView) {
    // This is the only validation bind performs; without it a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because the field is typed as View.
    return new GetLocationFailedBinding(rootView);
  }
}
