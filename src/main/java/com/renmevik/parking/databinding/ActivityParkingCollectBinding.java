/*
 * Binds activity_parking_collect, a LinearLayout whose only required child is a HeaderBar exposed
 * as headerBar. inflate builds the tree, and bind checks for the header before wrapping the root.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.parking.R;

/**
 * 收藏关注
 */
public final class ActivityParkingCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  private ActivityParkingCollectBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar headerBar) {
    this.rootView = rootView;
    this.headerBar = headerBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it; the inflater
   * itself is always told not to attach.
   */
  @NonNull
  public static ActivityParkingCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup no labeled block is needed: R.id.headerBar is used directly for both the
   * search and the error name. The root must be a LinearLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityParkingCollectBinding bind(@NonNull View rootView) {
    HeaderBar headerBar = rootView.findViewById(R.id.headerBar);
    if (headerBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.headerBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityParkingCollectBinding((LinearLayout) rootView, headerBar);
  }
}
