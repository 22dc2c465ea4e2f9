/*
 * Wraps the fragment_parking_advert layout, a NestedScrollView tree with thirteen required child
 * views exposed as final fields. Inflating passes the new root to bind, which looks up each child
 * by ID in a fixed order. bind then casts the root and calls the private constructor. A missing
 * child stops the process and raises an exception naming that child's resource ID, so a built
 * binding has every field filled.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class FragmentParkingAdvertBinding implements ViewBinding {
  /**
   * Set from bind's cast, so the layout root must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView advertCollect;

  @NonNull
  public final TextView bikeSystem;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView destAddress;

  @NonNull
  public final LinearLayout gridLayout;

  /**
   * Typed as a plain View, so any widget declared with this ID satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView ownerService;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView slideUp;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView trafficNumber;

  @NonNull
  public final TextView tvNearParkingCount;

  /**
   * Only bind calls this, after every argument has been found, so the fields are assigned as given
   * without further checks.
   */
  private FragmentParkingAdvertBinding(@NonNull NestedScrollView rootView, @NonNull TextView address,
      @NonNull TextView advertCollect, @NonNull TextView bikeSystem,
      @NonNull ConstraintLayout content, @NonNull TextView destAddress,
      @NonNull LinearLayout gridLayout, @NonNull View line1, @NonNull TextView ownerService,
      @NonNull RecyclerView recyclerView, @NonNull ImageView slideUp, @NonNull TextView textView4,
      @NonNull TextView trafficNumber, @NonNull TextView tvNearParkingCount) {
    this.rootView = rootView;
    this.address = address;
    this.advertCollect = advertCollect;
    this.bikeSystem = bikeSystem;
    this.content = content;
    this.destAddress = destAddress;
    this.gridLayout = gridLayout;
    this.line1 = line1;
    this.ownerService = ownerService;
    this.recyclerView = recyclerView;
    this.slideUp = slideUp;
    this.textView4 = textView4;
    this.trafficNumber = trafficNumber;
    this.tvNearParkingCount = tvNearParkingCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand after inflating because attaching during inflate would
   * return the parent, not the layout root bind needs.
   */
  @NonNull
  public static FragmentParkingAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parking_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingAdvertBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // A break from any lookup lands on the throw after this block, and id still holds the ID just
    // tried. For example, if only ownerService is absent, the address through line1 lookups
    // succeed, id becomes R.id.ownerService, and the message names it.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.advertCollect;
      TextView advertCollect = rootView.findViewById(id);
      if (advertCollect == null) {
        break missingId;
      }

      id = R.id.bikeSystem;
      TextView bikeSystem = rootView.findViewById(id);
      if (bikeSystem == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.destAddress;
      TextView destAddress = rootView.findViewById(id);
      if (destAddress == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ownerService;
      TextView ownerService = rootView.findViewById(id);
      if (ownerService == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById's generic return is cast to the declared type here, so a view of another
      // class at this ID throws ClassCastException rather than breaking to the missing-view path.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slideUp;
      ImageView slideUp = rootView.findViewById(id);
      if (slideUp == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.trafficNumber;
      TextView trafficNumber = rootView.findViewById(id);
      if (trafficNumber == null) {
        break missingId;
      }

      id = R.id.tvNearParkingCount;
      TextView tvNearParkingCount = rootView.findViewById(id);
      if (tvNearParkingCount == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root cast happens only at this point.
      return new FragmentParkingAdvertBinding((NestedScrollView) rootView, address, advertCollect,
          bikeSystem, content, destAddress, gridLayout, line1, ownerService, recyclerView, slideUp,
          textView4, trafficNumber, tvNearParkingCount);
    }
    // getResourceName converts the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
