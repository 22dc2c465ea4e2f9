/*
 * Gives typed access to the views of activity_parking_content_detail_v4, a FrameLayout-rooted
 * layout. It holds a ScrollTextureMapView, a RecyclerView, several TextViews and FrameLayouts, and
 * two ViewStubs. inflate creates the tree and calls bind. bind checks sixteen ids in a fixed order
 * and returns a binding only when every one resolves; otherwise it reports the first missing id
 * through a NullPointerException. The fields are final references captured at bind time, so they
 * keep pointing at the same view objects even if the tree later changes.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;
import com.renmevik.parking.weight.ScrollTextureMapView;

public final class ActivityParkingContentDetailV4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's ScrollTextureMapView rather than a generic map view. The lookup in bind
   * therefore also checks the class of the found view.
   */
  @NonNull
  public final ScrollTextureMapView aMapView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout clParkingDetails;

  @NonNull
  public final FrameLayout collect;

  @NonNull
  public final TextView distance;

  /**
   * Both stubs are captured while they are still in the tree. Inflating a ViewStub removes it from
   * its parent, so after that this field refers to a detached stub. Calling bind again on the same
   * root can then fail at this id.
   */
  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final ViewStub loadingViewStub;

  @NonNull
  public final FrameLayout naviMenu;

  @NonNull
  public final FrameLayout navigation;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView parkingType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout report;

  @NonNull
  public final TextView tvCashPayment;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvEPayment;

  /**
   * Private, so instances exist only after bind has verified all sixteen views.
   */
  private ActivityParkingContentDetailV4Binding(@NonNull FrameLayout rootView,
      @NonNull ScrollTextureMapView aMapView, @NonNull TextView address,
      @NonNull ConstraintLayout clParkingDetails, @NonNull FrameLayout collect,
      @NonNull TextView distance, @NonNull ViewStub errorViewStub, @NonNull ViewStub loadingViewStub,
      @NonNull FrameLayout naviMenu, @NonNull FrameLayout navigation, @NonNull TextView parkName,
      @NonNull TextView parkingType, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout report, @NonNull TextView tvCashPayment, @NonNull TextView tvCollect,
      @NonNull TextView tvEPayment) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.address = address;
    this.clParkingDetails = clParkingDetails;
    this.collect = collect;
    this.distance = distance;
    this.errorViewStub = errorViewStub;
    this.loadingViewStub = loadingViewStub;
    this.naviMenu = naviMenu;
    this.navigation = navigation;
    this.parkName = parkName;
    this.parkingType = parkingType;
    this.recyclerView = recyclerView;
    this.report = report;
    this.tvCashPayment = tvCashPayment;
    this.tvCollect = tvCollect;
    this.tvEPayment = tvEPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingContentDetailV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is not attached during inflation, so layout params come from the parent while the add
   * stays under the caller's control. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityParkingContentDetailV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_content_detail_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingContentDetailV4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById is generic, so assigning its result to a typed local adds a cast. If a view
      // with this id exists but has another class, a ClassCastException is thrown here rather than
      // the missing-view exception.
      id = R.id.aMapView;
      ScrollTextureMapView aMapView = rootView.findViewById(id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.clParkingDetails;
      ConstraintLayout clParkingDetails = rootView.findViewById(id);
      if (clParkingDetails == null) {
        break missingId;
      }

      id = R.id.collect;
      FrameLayout collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      // The stubs only need to be present at bind time; whether or when they are inflated is not
      // decided here.
      id = R.id.errorViewStub;
      ViewStub errorViewStub = rootView.findViewById(id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.loadingViewStub;
      ViewStub loadingViewStub = rootView.findViewById(id);
      if (loadingViewStub == null) {
        break missingId;
      }

      id = R.id.naviMenu;
      FrameLayout naviMenu = rootView.findViewById(id);
      if (naviMenu == null) {
        break missingId;
      }

      id = R.id.navigation;
      FrameLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.parkingType;
      TextView parkingType = rootView.findViewById(id);
      if (parkingType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.report;
      FrameLayout report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.tvCashPayment;
      TextView tvCashPayment = rootView.findViewById(id);
      if (tvCashPayment == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvEPayment;
      TextView tvEPayment = rootView.findViewById(id);
      if (tvEPayment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityParkingContentDetailV4Binding((FrameLayout) rootView, aMapView, address,
          clParkingDetails, collect, distance, errorViewStub, loadingViewStub, naviMenu, navigation,
          parkName, parkingType, recyclerView, report, tvCashPayment, tvCollect, tvEPayment);
    }
    // The id reported is whichever one broke out of the block first. For example, if both distance
    // and tvEPayment are absent, only distance is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
