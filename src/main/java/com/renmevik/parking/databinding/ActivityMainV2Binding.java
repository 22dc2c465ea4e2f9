/*
 * Binds the activity_main_v2 layout, a RelativeLayout holding a map, image views, frame
 * containers, a LinearLayout and an included header section. inflate builds the tree and delegates
 * to bind. bind resolves each id in order, wraps the included header in its own
 * HeaderMainSearchLayoutBinding, and passes everything to the private constructor. A missing
 * required view aborts bind with a NullPointerException naming the first id not found.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.renmevik.parking.R;

/**
 * 停车首页
 */
public final class ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView aMapView;

  @NonNull
  public final ImageView classify;

  @NonNull
  public final ImageView comeCenter;

  @NonNull
  public final FrameLayout fragment;

  /**
   * A nested binding rather than a raw View, built from the view found under R.id.headerBinding;
   * callers reach the header's children through its fields.
   */
  @NonNull
  public final HeaderMainSearchLayoutBinding headerBinding;

  @NonNull
  public final RelativeLayout leftMenu;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final FrameLayout parkingFrameLayout;

  @NonNull
  public final LinearLayout parkingPayment;

  /**
   * Bound from the layout id search_layout, not searchLayout.
   */
  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ImageView traffic;

  private ActivityMainV2Binding(@NonNull RelativeLayout rootView, @NonNull MapView aMapView,
      @NonNull ImageView classify, @NonNull ImageView comeCenter, @NonNull FrameLayout fragment,
      @NonNull HeaderMainSearchLayoutBinding headerBinding, @NonNull RelativeLayout leftMenu,
      @NonNull RelativeLayout mapLayout, @NonNull FrameLayout parkingFrameLayout,
      @NonNull LinearLayout parkingPayment, @NonNull FrameLayout searchLayout,
      @NonNull ImageView traffic) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.classify = classify;
    this.comeCenter = comeCenter;
    this.fragment = fragment;
    this.headerBinding = headerBinding;
    this.leftMenu = leftMenu;
    this.mapLayout = mapLayout;
    this.parkingFrameLayout = parkingFrameLayout;
    this.parkingPayment = parkingPayment;
    this.searchLayout = searchLayout;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; addView runs only when attachToParent is true, and then
   * parent must be non-null.
   */
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom inside the labeled block, with id updated before each one. If
   * fragment is missing, for example, id is R.id.fragment when the block exits, and neither the
   * header nor later views are resolved.
   */
  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aMapView;
      MapView aMapView = rootView.findViewById(id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.classify;
      ImageView classify = rootView.findViewById(id);
      if (classify == null) {
        break missingId;
      }

      id = R.id.comeCenter;
      ImageView comeCenter = rootView.findViewById(id);
      if (comeCenter == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // The header is first found as a plain View. The null check here guarantees that
      // HeaderMainSearchLayoutBinding.bind below never receives null.
      id = R.id.headerBinding;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      HeaderMainSearchLayoutBinding binding_headerBinding = HeaderMainSearchLayoutBinding.bind(headerBinding);

      id = R.id.leftMenu;
      RelativeLayout leftMenu = rootView.findViewById(id);
      if (leftMenu == null) {
        break missingId;
      }

      // The root itself, cast rather than searched. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout mapLayout = (RelativeLayout) rootView;

      id = R.id.parkingFrameLayout;
      FrameLayout parkingFrameLayout = rootView.findViewById(id);
      if (parkingFrameLayout == null) {
        break missingId;
      }

      id = R.id.parkingPayment;
      LinearLayout parkingPayment = rootView.findViewById(id);
      if (parkingPayment == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.traffic;
      ImageView traffic = rootView.findViewById(id);
      if (traffic == null) {
        break missingId;
      }

      return new ActivityMainV2Binding((RelativeLayout) rootView, aMapView, classify, comeCenter,
          fragment, binding_headerBinding, leftMenu, mapLayout, parkingFrameLayout, parkingPayment,
          searchLayout, traffic);
    }
    // Only reachable through a break; getResourceName converts the stored id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
