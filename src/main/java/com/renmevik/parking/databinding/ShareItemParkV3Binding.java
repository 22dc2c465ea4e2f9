/*
 * Wraps the share_item_park_v3 layout, a LinearLayout root holding a TextView, tvUsable. inflate
 * builds the tree and hands it to bind, which reuses the root as parkMarker and looks up tvUsable,
 * throwing when it is missing.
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

public final class ShareItemParkV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parkMarker;

  @NonNull
  public final TextView tvUsable;

  private ShareItemParkV3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parkMarker, @NonNull TextView tvUsable) {
    this.rootView = rootView;
    this.parkMarker = parkMarker;
    this.tvUsable = tvUsable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemParkV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemParkV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; the root is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.share_item_park_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemParkV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as parkMarker, so this cast runs before any lookup; a root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view error.
      LinearLayout parkMarker = (LinearLayout) rootView;

      id = R.id.tvUsable;
      TextView tvUsable = rootView.findViewById(id);
      if (tvUsable == null) {
        break missingId;
      }

      return new ShareItemParkV3Binding((LinearLayout) rootView, parkMarker, tvUsable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
