/*
 * Wraps the inflated activity_main3 layout in an object that holds direct typed references to its
 * map, image, text and container views, so callers do not repeat findViewById lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required id in a
 * fixed order and builds the instance through the private constructor. bind can also be called on
 * a tree inflated elsewhere. Every field is final and set once, and getRoot returns the top
 * RelativeLayout of the tree.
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
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.renmevik.parking.R;

public final class ActivityMain3Binding implements ViewBinding {
  /**
   * Top of the inflated tree, and the same object as mapLayout, because bind casts the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView aMapView;

  @NonNull
  public final ImageView classify;

  @NonNull
  public final FrameLayout flDetailsLayout;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivParkingList;

  @NonNull
  public final TextView labParking;

  @NonNull
  public final TextView labSubscribe;

  @NonNull
  public final TextView labelCharge;

  @NonNull
  public final RelativeLayout leftMenu;

  @NonNull
  public final LinearLayout llDetailLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final FrameLayout parkingFrameLayout;

  @NonNull
  public final RelativeLayout rlLocalLayout;

  /**
   * Found through the layout id search_layout, so searching the XML for searchLayout finds
   * nothing.
   */
  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ImageView traffic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvTrafficLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivityMain3Binding(@NonNull RelativeLayout rootView, @NonNull MapView aMapView,
      @NonNull ImageView classify, @NonNull FrameLayout flDetailsLayout, @NonNull View indicator,
      @NonNull ImageView ivParkingList, @NonNull TextView labParking,
      @NonNull TextView labSubscribe, @NonNull TextView labelCharge,
      @NonNull RelativeLayout leftMenu, @NonNull LinearLayout llDetailLayout,
      @NonNull RelativeLayout mapLayout, @NonNull FrameLayout parkingFrameLayout,
      @NonNull RelativeLayout rlLocalLayout, @NonNull FrameLayout searchLayout,
      @NonNull ImageView traffic, @NonNull TextView tvAddress, @NonNull TextView tvTraffic,
      @NonNull TextView tvTrafficLabel) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.classify = classify;
    this.flDetailsLayout = flDetailsLayout;
    this.indicator = indicator;
    this.ivParkingList = ivParkingList;
    this.labParking = labParking;
    this.labSubscribe = labSubscribe;
    this.labelCharge = labelCharge;
    this.leftMenu = leftMenu;
    this.llDetailLayout = llDetailLayout;
    this.mapLayout = mapLayout;
    this.parkingFrameLayout = parkingFrameLayout;
    this.rlLocalLayout = rlLocalLayout;
    this.searchLayout = searchLayout;
    this.traffic = traffic;
    this.tvAddress = tvAddress;
    this.tvTraffic = tvTraffic;
    this.tvTrafficLabel = tvTrafficLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the returned tree is detached.
   */
  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches through addView only when attachToParent is
   * true. A non-null parent still lets the inflater build layout parameters for the root. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id just before its findViewById call, so when a lookup returns null the break
   * leaves id naming that view, and later lookups are skipped. For example, if aMapView is found
   * but classify is not, id holds R.id.classify when the block exits. The exception message then
   * ends with that resource's name. findViewById searches the whole subtree below rootView,
   * including rootView itself.
   */
  @NonNull
  public static ActivityMain3Binding bind(@NonNull View rootView) {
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

      id = R.id.flDetailsLayout;
      FrameLayout flDetailsLayout = rootView.findViewById(id);
      if (flDetailsLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivParkingList;
      ImageView ivParkingList = rootView.findViewById(id);
      if (ivParkingList == null) {
        break missingId;
      }

      id = R.id.labParking;
      TextView labParking = rootView.findViewById(id);
      if (labParking == null) {
        break missingId;
      }

      id = R.id.labSubscribe;
      TextView labSubscribe = rootView.findViewById(id);
      if (labSubscribe == null) {
        break missingId;
      }

      id = R.id.labelCharge;
      TextView labelCharge = rootView.findViewById(id);
      if (labelCharge == null) {
        break missingId;
      }

      id = R.id.leftMenu;
      RelativeLayout leftMenu = rootView.findViewById(id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.llDetailLayout;
      LinearLayout llDetailLayout = rootView.findViewById(id);
      if (llDetailLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root of any other type therefore fails here with
      // ClassCastException instead of the missing-view message.
      RelativeLayout mapLayout = (RelativeLayout) rootView;

      id = R.id.parkingFrameLayout;
      FrameLayout parkingFrameLayout = rootView.findViewById(id);
      if (parkingFrameLayout == null) {
        break missingId;
      }

      id = R.id.rlLocalLayout;
      RelativeLayout rlLocalLayout = rootView.findViewById(id);
      if (rlLocalLayout == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTraffic;
      TextView tvTraffic = rootView.findViewById(id);
      if (tvTraffic == null) {
        break missingId;
      }

      id = R.id.tvTrafficLabel;
      TextView tvTrafficLabel = rootView.findViewById(id);
      if (tvTrafficLabel == null) {
        break missingId;
      }

      return new ActivityMain3Binding((RelativeLayout) rootView, aMapView, classify,
          flDetailsLayout, indicator, ivParkingList, labParking, labSubscribe, labelCharge,
          leftMenu, llDetailLayout, mapLayout, parkingFrameLayout, rlLocalLayout, searchLayout,
          traffic, tvAddress, tvTraffic, tvTrafficLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
