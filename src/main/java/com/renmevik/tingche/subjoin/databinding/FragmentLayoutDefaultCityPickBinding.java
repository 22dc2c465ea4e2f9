/*
 * Binds a layout whose root is itself a TextView, so no child lookup is needed. inflate() builds
 * the tree and calls bind(). bind() checks for a null root and then exposes the same view both as
 * the root and as cityName.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.tingche.subjoin.R;

/**
 * Contains references to the views with IDs in layout `fragment_layout_default_city_pick.xml`.
 */
public final class FragmentLayoutDefaultCityPickBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, and it is also the cityName view.
   */
  @NonNull
  private final TextView rootView;

  /**
   * cityName refers to the same object as the root, so changing its text changes the root view.
   */
  @NonNull
  public final TextView cityName;

  private FragmentLayoutDefaultCityPickBinding(@NonNull TextView rootView,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutDefaultCityPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutDefaultCityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching follows when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_layout_default_city_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutDefaultCityPickBinding bind(@NonNull View rootView) {
    // Because there is no findViewById call to fail, this explicit check is the only null guard.
    // It throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly to TextView. A root of any other type throws ClassCastException
    // here.
    TextView cityName = (TextView) rootView;

    return new FragmentLayoutDefaultCityPickBinding((TextView) rootView, cityName);
  }
}
