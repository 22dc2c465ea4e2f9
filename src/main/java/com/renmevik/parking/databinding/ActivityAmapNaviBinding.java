/*
 * Typed handle on the activity_amap_navi layout. inflate() builds the view tree from the layout
 * and hands its root to bind(). bind() looks up the single AMapNaviView by id and wraps it
 * together with the ConstraintLayout root. Callers then reach the map through the mAMapNaviView
 * field and put getRoot() on screen.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.renmevik.parking.R;

public final class ActivityAmapNaviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMapNaviView mAMapNaviView;

  private ActivityAmapNaviBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMapNaviView mAMapNaviView) {
    this.rootView = rootView;
    this.mAMapNaviView = mAMapNaviView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmapNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmapNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which
    // bind() casts; the parent only supplies layout params, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_amap_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmapNaviBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mAMapNaviView;
      AMapNaviView mAMapNaviView = rootView.findViewById(id);
      if (mAMapNaviView == null) {
        break missingId;
      }

      return new ActivityAmapNaviBinding((ConstraintLayout) rootView, mAMapNaviView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
