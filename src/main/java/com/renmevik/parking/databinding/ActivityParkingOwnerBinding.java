/*
 * Keeps ready references to the views of the activity_parking_owner layout. Both inflate methods
 * build the view tree and hand it to bind, the only path to an instance. bind looks up each
 * required child by id in a fixed order, then either returns a binding holding them all or throws,
 * naming the first id it could not find. Every field is final and set once, so a binding never
 * changes after it is created.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.parking.R;

public final class ActivityParkingOwnerBinding implements ViewBinding {
  /**
   * Root of the tree, typed RelativeLayout because bind casts the view it was given to that class;
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView aMapView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView cname;

  @NonNull
  public final ImageView comeCenter;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FrameLayout flNavigation;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final ImageView touchAdd;

  @NonNull
  public final LinearLayout touchLinear;

  @NonNull
  public final ImageView touchReduce;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks none
   * of them itself.
   */
  private ActivityParkingOwnerBinding(@NonNull RelativeLayout rootView, @NonNull MapView aMapView,
      @NonNull TextView address, @NonNull ConstraintLayout clContent, @NonNull TextView cname,
      @NonNull ImageView comeCenter, @NonNull TextView distance, @NonNull FrameLayout flNavigation,
      @NonNull HeaderBar headerBar, @NonNull ImageView touchAdd, @NonNull LinearLayout touchLinear,
      @NonNull ImageView touchReduce) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.address = address;
    this.clContent = clContent;
    this.cname = cname;
    this.comeCenter = comeCenter;
    this.distance = distance;
    this.flNavigation = flNavigation;
    this.headerBar = headerBar;
    this.touchAdd = touchAdd;
    this.touchLinear = touchLinear;
    this.touchReduce = touchReduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_parking_owner, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingOwnerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Say aMapView is found but address is not: id then holds R.id.address when the break happens,
    // the remaining nine lookups are skipped, and only that first missing view is reported.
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

      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cname;
      TextView cname = rootView.findViewById(id);
      if (cname == null) {
        break missingId;
      }

      id = R.id.comeCenter;
      ImageView comeCenter = rootView.findViewById(id);
      if (comeCenter == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.flNavigation;
      FrameLayout flNavigation = rootView.findViewById(id);
      if (flNavigation == null) {
        break missingId;
      }

      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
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

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityParkingOwnerBinding((RelativeLayout) rootView, aMapView, address,
          clContent, cname, comeCenter, distance, flNavigation, headerBar, touchAdd, touchLinear,
          touchReduce);
    }
    // getResourceName turns the int id into a name in package:type/entry form, ending in
    // id/address in the example above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
