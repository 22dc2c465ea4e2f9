/*
 * Typed handle on the activity_home layout, exposing nineteen public fields (seventeen views and
 * two nested bindings) so callers avoid repeated findViewById calls. inflate() builds the tree and
 * passes its root to bind(). bind() resolves every id in a fixed order, wraps the two included
 * layouts in their own binding classes, and constructs the instance only when all lookups succeed.
 * Any missing view aborts binding with a NullPointerException naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renmevik.base.widgets.BaseSmartRefreshLayout;
import com.renmevik.parking.R;
import com.renmevik.parking.weight.ScrollTextureMapView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind() casts the view it receives to FrameLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView classify;

  @NonNull
  public final FrameLayout comeCenter;

  @NonNull
  public final ImageView ivScanQrCode;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Holds the included layout found under R.id.loadBinding, exposed through LayoutMoreStateBinding
   * instead of a bare View.
   */
  @NonNull
  public final LayoutMoreStateBinding loadBinding;

  @NonNull
  public final ScrollTextureMapView mapView;

  @NonNull
  public final ImageView menuUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseSmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same arrangement as loadBinding, for the include under R.id.searchBinding wrapped as
   * LayoutSearchAndPriceBinding.
   */
  @NonNull
  public final LayoutSearchAndPriceBinding searchBinding;

  @NonNull
  public final TextView traffic;

  @NonNull
  public final TextView tvBike;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOwnerService;

  @NonNull
  public final TextView tvParkingList;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView classify,
      @NonNull FrameLayout comeCenter, @NonNull ImageView ivScanQrCode,
      @NonNull LinearLayout llMenu, @NonNull LayoutMoreStateBinding loadBinding,
      @NonNull ScrollTextureMapView mapView, @NonNull ImageView menuUser,
      @NonNull RecyclerView recyclerView, @NonNull BaseSmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LayoutSearchAndPriceBinding searchBinding,
      @NonNull TextView traffic, @NonNull TextView tvBike, @NonNull TextView tvCurrentLocation,
      @NonNull TextView tvDestination, @NonNull TextView tvOrder, @NonNull TextView tvOwnerService,
      @NonNull TextView tvParkingList, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.classify = classify;
    this.comeCenter = comeCenter;
    this.ivScanQrCode = ivScanQrCode;
    this.llMenu = llMenu;
    this.loadBinding = loadBinding;
    this.mapView = mapView;
    this.menuUser = menuUser;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchBinding = searchBinding;
    this.traffic = traffic;
    this.tvBike = tvBike;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvDestination = tvDestination;
    this.tvOrder = tvOrder;
    this.tvOwnerService = tvOwnerService;
    this.tvParkingList = tvParkingList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind() expects; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out
    // of the labeled block, id still names the absent view. For example, if classify is found but
    // comeCenter is not, id equals R.id.comeCenter and the exception names that resource.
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

      id = R.id.ivScanQrCode;
      ImageView ivScanQrCode = rootView.findViewById(id);
      if (ivScanQrCode == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.loadBinding;
      // An include is fetched as a plain View by its id and only then handed to
      // LayoutMoreStateBinding.bind, so a missing include is reported here under its own id.
      View loadBinding = rootView.findViewById(id);
      if (loadBinding == null) {
        break missingId;
      }
      LayoutMoreStateBinding binding_loadBinding = LayoutMoreStateBinding.bind(loadBinding);

      id = R.id.mapView;
      ScrollTextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.menuUser;
      ImageView menuUser = rootView.findViewById(id);
      if (menuUser == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BaseSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBinding;
      // Same two-step lookup as loadBinding: find the include's root, then wrap it with
      // LayoutSearchAndPriceBinding.bind.
      View searchBinding = rootView.findViewById(id);
      if (searchBinding == null) {
        break missingId;
      }
      LayoutSearchAndPriceBinding binding_searchBinding = LayoutSearchAndPriceBinding.bind(searchBinding);

      id = R.id.traffic;
      TextView traffic = rootView.findViewById(id);
      if (traffic == null) {
        break missingId;
      }

      id = R.id.tvBike;
      TextView tvBike = rootView.findViewById(id);
      if (tvBike == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOwnerService;
      TextView tvOwnerService = rootView.findViewById(id);
      if (tvOwnerService == null) {
        break missingId;
      }

      id = R.id.tvParkingList;
      TextView tvParkingList = rootView.findViewById(id);
      if (tvParkingList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast to FrameLayout throws
      // ClassCastException if the root is another type.
      return new ActivityHomeBinding((FrameLayout) rootView, classify, comeCenter, ivScanQrCode,
          llMenu, binding_loadBinding, mapView, menuUser, recyclerView, refreshLayout, scrollView,
          binding_searchBinding, traffic, tvBike, tvCurrentLocation, tvDestination, tvOrder,
          tvOwnerService, tvParkingList, viewPager);
    }
    // getResourceName turns the saved int id into its resource name for the message, so the error
    // reads as a layout mismatch rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
