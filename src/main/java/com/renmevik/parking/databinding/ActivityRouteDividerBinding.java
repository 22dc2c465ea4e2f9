/*
 * Holds the views of the activity_route_divider layout. Its ConstraintLayout root carries a map
 * view, text and image views, a nested ConstraintLayout, a RelativeLayout header and a
 * LinearLayout group. inflate builds the tree and passes it to bind, which looks up twelve
 * children by id in order and stops at the first one missing. One field, constraintLayout, is not
 * looked up at all but is the root itself, so it and getRoot return the same object.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.renmevik.parking.R;

public final class ActivityRouteDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView aMapView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnNavigation;

  /**
   * Found by the id constraint, whereas constraintLayout is the root itself and has no lookup.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Same object as rootView, not a child: bind fills it with the cast root, so no id for it is
   * ever checked.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final RelativeLayout headBar;

  @NonNull
  public final ImageView location;

  @NonNull
  public final ImageView touchAdd;

  @NonNull
  public final LinearLayout touchLinear;

  @NonNull
  public final ImageView touchReduce;

  /**
   * Takes constraintLayout as its own argument even though bind passes the same root for both it
   * and rootView.
   */
  private ActivityRouteDividerBinding(@NonNull ConstraintLayout rootView, @NonNull MapView aMapView,
      @NonNull TextView address, @NonNull TextView addressName, @NonNull ImageView back,
      @NonNull ImageView btnNavigation, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView distance,
      @NonNull RelativeLayout headBar, @NonNull ImageView location, @NonNull ImageView touchAdd,
      @NonNull LinearLayout touchLinear, @NonNull ImageView touchReduce) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.address = address;
    this.addressName = addressName;
    this.back = back;
    this.btnNavigation = btnNavigation;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.distance = distance;
    this.headBar = headBar;
    this.location = location;
    this.touchAdd = touchAdd;
    this.touchLinear = touchLinear;
    this.touchReduce = touchReduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but never attached here, so attaching
    // happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.activity_route_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view just tried. If
    // back is missing, id is R.id.back and the message names it, while btn_navigation and every
    // later id are never searched.
    missingId: {
      id = R.id.aMapView;
      MapView aMapView = rootView.findViewById(id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      ImageView btnNavigation = rootView.findViewById(id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      // No lookup here: the root itself fills constraintLayout. The cast runs before the last six
      // lookups, so a root that is not a ConstraintLayout fails with ClassCastException even when
      // distance or a later view is also missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.headBar;
      RelativeLayout headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.touch_add;
      ImageView touchAdd = rootView.findViewById(id);
      if (touchAdd == null) {
        break missingId;
      }

      id = R.id.touch_linear;
      LinearLayout touchLinear = rootView.findViewById(id);
      if (touchLinear == null) {
        break missingId;
      }

      id = R.id.touch_reduce;
      ImageView touchReduce = rootView.findViewById(id);
      if (touchReduce == null) {
        break missingId;
      }

      return new ActivityRouteDividerBinding((ConstraintLayout) rootView, aMapView, address,
          addressName, back, btnNavigation, constraint, constraintLayout, distance, headBar,
          location, touchAdd, touchLinear, touchReduce);
    }
    // Reached only after a break; id is still the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
