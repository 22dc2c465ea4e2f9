/*
 * Gives typed access to the views of activity_parking_content_detail, whose root must be a
 * FrameLayout holding an AMap MapView, a toolbar, several FrameLayout tap targets and two
 * TextViews. inflate creates the tree and hands it to bind. bind resolves twelve ids in a fixed
 * order and builds the object only when all twelve are present; otherwise it throws a
 * NullPointerException naming the first missing id. After binding, the class only holds references
 * and never reads or changes any view state.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.renmevik.base.widgets.IconfontTextView;
import com.renmevik.parking.R;

public final class ActivityParkingContentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding keeps only a reference to the map view and makes no calls on it, so any lifecycle
   * calls the map needs are left to whatever code holds this binding.
   */
  @NonNull
  public final MapView aMapView;

  @NonNull
  public final RelativeLayout clParkingDetails;

  @NonNull
  public final FrameLayout collect;

  @NonNull
  public final FrameLayout flDetailsLayout;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final FrameLayout naviMenu;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final FrameLayout report;

  @NonNull
  public final RelativeLayout rlDetailBehavior;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has first passed through bind's null checks.
   */
  private ActivityParkingContentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull MapView aMapView, @NonNull RelativeLayout clParkingDetails,
      @NonNull FrameLayout collect, @NonNull FrameLayout flDetailsLayout,
      @NonNull IconfontTextView iconBack, @NonNull FrameLayout naviMenu,
      @NonNull FrameLayout navigation, @NonNull FrameLayout report,
      @NonNull RelativeLayout rlDetailBehavior, @NonNull LinearLayout toolbar,
      @NonNull TextView tvCollect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.clParkingDetails = clParkingDetails;
    this.collect = collect;
    this.flDetailsLayout = flDetailsLayout;
    this.iconBack = iconBack;
    this.naviMenu = naviMenu;
    this.navigation = navigation;
    this.report = report;
    this.rlDetailBehavior = rlDetailBehavior;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top of the bound tree, typed as FrameLayout rather than View because bind has
   * already cast it to that class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach the root, and the root is added to the parent only when
   * attachToParent is true. With a null parent and true, addView throws a NullPointerException
   * before bind runs.
   */
  @NonNull
  public static ActivityParkingContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingContentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the given view and all of its descendants, so ids inside nested
      // containers resolve too. If an id occurs more than once, the first match the search reaches
      // is used.
      id = R.id.aMapView;
      MapView aMapView = rootView.findViewById(id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.clParkingDetails;
      RelativeLayout clParkingDetails = rootView.findViewById(id);
      if (clParkingDetails == null) {
        break missingId;
      }

      id = R.id.collect;
      FrameLayout collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.flDetailsLayout;
      FrameLayout flDetailsLayout = rootView.findViewById(id);
      if (flDetailsLayout == null) {
        break missingId;
      }

      id = R.id.iconBack;
      IconfontTextView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.naviMenu;
      FrameLayout naviMenu = rootView.findViewById(id);
      if (naviMenu == null) {
        break missingId;
      }

      // Here navigation is a FrameLayout, unlike the BeltIconTextView of the same name in
      // ActivityParkingContentBinding. The two classes map different layouts, so their same-named
      // fields are not interchangeable.
      id = R.id.navigation;
      FrameLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.report;
      FrameLayout report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rlDetailBehavior;
      RelativeLayout rlDetailBehavior = rootView.findViewById(id);
      if (rlDetailBehavior == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even after all twelve
      // lookups have succeeded.
      return new ActivityParkingContentDetailBinding((FrameLayout) rootView, aMapView,
          clParkingDetails, collect, flDetailsLayout, iconBack, naviMenu, navigation, report,
          rlDetailBehavior, toolbar, tvCollect, tvTitle);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
