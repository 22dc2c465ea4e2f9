/*
 * Wraps the route_destination_item layout in a typed holder. The inflate overloads expand the
 * layout and pass its root to bind. bind looks up the placeName TextView and builds the holder
 * through the private constructor. A holder is returned only when that view exists; otherwise bind
 * throws.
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

import com.renmevik.parking.R;

public final class RouteDestinationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView placeName;

  private RouteDestinationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView placeName) {
    this.rootView = rootView;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand, so the result is
    // the layout's own root rather than the parent. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.route_destination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDestinationItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.placeName;
      TextView placeName = rootView.findViewById(id);
      if (placeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RouteDestinationItemBinding((LinearLayout) rootView, placeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
