/*
 * Gives typed access to the fourteen child views of the activity_space_success layout, whose root
 * must be a FrameLayout. These include two ViewStub placeholders and a NestedScrollView. inflate()
 * creates the tree and hands it to bind(), which finds every child by id in a fixed order. bind()
 * returns a fully populated binding or throws, naming the first id that was absent.
 */
package com.renmevik.shimin.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.shimin.space.R;

public final class ActivitySpaceSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button btnCommit;

  /**
   * Holds the stub object itself. Once a ViewStub is inflated it removes itself from the
   * hierarchy, so this field never points at the inflated content.
   */
  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final HeaderBar headerBar;

  /**
   * Like errorViewStub, this is the placeholder. Views produced by inflating it must be reached
   * through what ViewStub.inflate() returns, not through this field.
   */
  @NonNull
  public final ViewStub loadingViewStub;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView price;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvParkingNumber;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind(), after all fourteen lookups have returned non-null
   * views.
   */
  private ActivitySpaceSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull Button btnCommit, @NonNull ViewStub errorViewStub, @NonNull HeaderBar headerBar,
      @NonNull ViewStub loadingViewStub, @NonNull TextView parkName, @NonNull TextView price,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDuration,
      @NonNull TextView tvEndTime, @NonNull TextView tvNavigation,
      @NonNull TextView tvParkingNumber, @NonNull TextView tvPlateNo,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.address = address;
    this.btnCommit = btnCommit;
    this.errorViewStub = errorViewStub;
    this.headerBar = headerBar;
    this.loadingViewStub = loadingViewStub;
    this.parkName = parkName;
    this.price = price;
    this.scrollView = scrollView;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvNavigation = tvNavigation;
    this.tvParkingNumber = tvParkingNumber;
    this.tvPlateNo = tvPlateNo;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. The parent, if any,
    // only provides layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_space_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup leaves this block with id set to the view that was missing. Falling through
    // the whole block means every view was found.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      // bind() has to run before either stub is inflated, since an inflated stub is no longer in
      // the tree and this lookup would then fail.
      id = R.id.errorViewStub;
      ViewStub errorViewStub = rootView.findViewById(id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.loadingViewStub;
      ViewStub loadingViewStub = rootView.findViewById(id);
      if (loadingViewStub == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvNavigation;
      TextView tvNavigation = rootView.findViewById(id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tvParkingNumber;
      TextView tvParkingNumber = rootView.findViewById(id);
      if (tvParkingNumber == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails with a
      // ClassCastException.
      return new ActivitySpaceSuccessBinding((FrameLayout) rootView, address, btnCommit,
          errorViewStub, headerBar, loadingViewStub, parkName, price, scrollView, tvDuration,
          tvEndTime, tvNavigation, tvParkingNumber, tvPlateNo, tvStartTime);
    }
    // Converts the id of the first absent view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
