/*
 * Wraps layout_screen_out_item, a LinearLayout root holding an IconfontTextView icon and a
 * parkName TextView, as final typed fields. inflate builds the tree and passes its root to bind,
 * which finds the icon first and parkName second and constructs the binding only if both exist.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.IconfontTextView;
import com.renmevik.parking.R;

public final class LayoutScreenOutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView icon;

  @NonNull
  public final TextView parkName;

  private LayoutScreenOutItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView icon, @NonNull TextView parkName) {
    this.rootView = rootView;
    this.icon = icon;
    this.parkName = parkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenOutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenOutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_screen_out_item, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenOutItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.icon;
      // findViewById's generic result is checked against IconfontTextView on assignment, so a view
      // of another type under R.id.icon fails with ClassCastException here.
      IconfontTextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      return new LayoutScreenOutItemBinding((LinearLayout) rootView, icon, parkName);
    }
    // If both views are missing, only icon is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
