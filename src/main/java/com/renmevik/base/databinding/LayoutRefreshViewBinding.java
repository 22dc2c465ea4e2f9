/*
 * Binds an inflated list screen whose root FrameLayout, also exposed as multipleStatus, holds
 * three ViewStub placeholders, a RecyclerView and a BaseSmartRefreshLayout. inflate hands the new
 * root to bind, which looks up the five children by ID in a fixed order and throws on the first
 * one missing. The stubs are held as ViewStub references, so bind has to run while they are still
 * in the hierarchy.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.R;
import com.renmevik.base.widgets.BaseSmartRefreshLayout;

public final class LayoutRefreshViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final ViewStub loadingViewStub;

  @NonNull
  public final FrameLayout multipleStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseSmartRefreshLayout refreshLayout;

  private LayoutRefreshViewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub emptyViewStub, @NonNull ViewStub errorViewStub,
      @NonNull ViewStub loadingViewStub, @NonNull FrameLayout multipleStatus,
      @NonNull RecyclerView recyclerView, @NonNull BaseSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyViewStub = emptyViewStub;
    this.errorViewStub = errorViewStub;
    this.loadingViewStub = loadingViewStub;
    this.multipleStatus = multipleStatus;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A ViewStub removes itself from its parent once inflated. Binding a view whose stubs were
      // already inflated therefore fails here, with the stub's ID in the message.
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

      id = R.id.loadingViewStub;
      ViewStub loadingViewStub = rootView.findViewById(id);
      if (loadingViewStub == null) {
        break missingId;
      }

      // multipleStatus is the root cast to FrameLayout, not a separate child, so no null check
      // applies.
      FrameLayout multipleStatus = (FrameLayout) rootView;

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

      // The root is passed twice, once as rootView and once as multipleStatus, so both fields
      // refer to the same FrameLayout.
      return new LayoutRefreshViewBinding((FrameLayout) rootView, emptyViewStub, errorViewStub,
          loadingViewStub, multipleStatus, recyclerView, refreshLayout);
    }
    // id is the last ID assigned before the break. For example, with the refresh layout absent,
    // the message names R.id.refreshLayout after all four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
