/*
 * Gives typed access to activity_parking_list, a RelativeLayout-rooted layout with a HeaderBar, a
 * RecyclerView, a BaseSmartRefreshLayout and three ViewStubs. inflate creates the tree and calls
 * bind. bind checks six ids and either returns a binding with every field set or throws a
 * NullPointerException naming the first absent id.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.BaseSmartRefreshLayout;
import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.parking.R;

public final class ActivityParkingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the other two ViewStub fields are captured before any of them is inflated. An
   * inflated stub leaves the view tree, so calling bind again on the same root afterwards can fail
   * at that stub's id.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final HeaderBar headBar;

  @NonNull
  public final ViewStub loadingViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseSmartRefreshLayout refreshLayout;

  private ActivityParkingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyViewStub, @NonNull ViewStub errorViewStub,
      @NonNull HeaderBar headBar, @NonNull ViewStub loadingViewStub,
      @NonNull RecyclerView recyclerView, @NonNull BaseSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyViewStub = emptyViewStub;
    this.errorViewStub = errorViewStub;
    this.headBar = headBar;
    this.loadingViewStub = loadingViewStub;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to the parent by hand only when attachToParent
   * is true. A null parent with true throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // emptyViewStub is checked first, so when several views are missing, it is the one named if
      // it is among them.
      id = R.id.emptyViewStub;
      ViewStub emptyViewStub = rootView.findViewById(id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.errorViewStub;
      ViewStub errorViewStub = rootView.findViewById(id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeaderBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.loadingViewStub;
      ViewStub loadingViewStub = rootView.findViewById(id);
      if (loadingViewStub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout is the last check. Reaching the constructor means all six lookups returned
      // non-null views.
      id = R.id.refreshLayout;
      BaseSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityParkingListBinding((RelativeLayout) rootView, emptyViewStub,
          errorViewStub, headBar, loadingViewStub, recyclerView, refreshLayout);
    }
    // The message carries the full resource name of the failing id as resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
