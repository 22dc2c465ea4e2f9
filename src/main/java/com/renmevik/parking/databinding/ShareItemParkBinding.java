/*
 * Wraps the share_item_park layout, a FrameLayout root holding an ImageView, ivMarker. inflate
 * creates the tree and hands it to bind; bind looks up the image, then builds the holder with the
 * root filling both the rootView and parkMarker slots.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ShareItemParkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final FrameLayout parkMarker;

  private ShareItemParkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMarker,
      @NonNull FrameLayout parkMarker) {
    this.rootView = rootView;
    this.ivMarker = ivMarker;
    this.parkMarker = parkMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching waits for attachToParent, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.share_item_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemParkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMarker;
      ImageView ivMarker = rootView.findViewById(id);
      if (ivMarker == null) {
        break missingId;
      }

      // parkMarker is the root itself, not a child, so it and getRoot return the same object; the
      // cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout parkMarker = (FrameLayout) rootView;

      return new ShareItemParkBinding((FrameLayout) rootView, ivMarker, parkMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
