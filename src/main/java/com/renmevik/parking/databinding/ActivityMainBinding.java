/*
 * Holds typed references to the views of the activity_main layout, whose root is a
 * ConstraintLayout containing text, frame, image, linear and map views. inflate builds the tree
 * and hands it to bind. bind resolves each required id in turn and passes the results to the
 * private constructor. A missing view ends the chain with a NullPointerException that names it,
 * and no instance is created. All fields are final and set once.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.renmevik.parking.R;

/**
 * 停车首页主界面
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as mapLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classify;

  @NonNull
  public final FrameLayout comeCenter;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final TextView locationCity;

  /**
   * Holds the root itself, assigned in bind by a cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView searchPark;

  @NonNull
  public final TextView traffic;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView classify,
      @NonNull FrameLayout comeCenter, @NonNull FrameLayout flTitle, @NonNull ImageView ivFinish,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llSearchLayout,
      @NonNull TextView locationCity, @NonNull ConstraintLayout mapLayout,
      @NonNull MapView mapView, @NonNull TextView searchPark, @NonNull TextView traffic) {
    this.rootView = rootView;
    this.classify = classify;
    this.comeCenter = comeCenter;
    this.flTitle = flTitle;
    this.ivFinish = ivFinish;
    this.llMenu = llMenu;
    this.llSearchLayout = llSearchLayout;
    this.locationCity = locationCity;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.searchPark = searchPark;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case, so attachment happens only through the explicit
   * addView. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before calling findViewById, so on a null result the break leaves id
   * pointing at the absent view. For example, with classify, comeCenter and flTitle present but
   * ivFinish absent, the block exits with id equal to R.id.ivFinish, and the exception names
   * ivFinish.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classify;
      TextView classify = rootView.findViewById(id);
      if (classify == null) {
        break missingId;
      }

      id = R.id.comeCenter;
      FrameLayout comeCenter = rootView.findViewById(id);
      if (comeCenter == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llSearchLayout;
      LinearLayout llSearchLayout = rootView.findViewById(id);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.locationCity;
      TextView locationCity = rootView.findViewById(id);
      if (locationCity == null) {
        break missingId;
      }

      // Cast before mapView is looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, whatever the remaining ids hold.
      ConstraintLayout mapLayout = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchPark;
      TextView searchPark = rootView.findViewById(id);
      if (searchPark == null) {
        break missingId;
      }

      id = R.id.traffic;
      TextView traffic = rootView.findViewById(id);
      if (traffic == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, classify, comeCenter, flTitle,
          ivFinish, llMenu, llSearchLayout, locationCity, mapLayout, mapView, searchPark, traffic);
    }
    // Only reached by a break from the labeled block above; the message carries the resource name
    // of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
