/*
 * Binds a layout that is merged straight into a caller-supplied parent, so the parent itself
 * serves as the root view. inflate adds the layout's children to the parent. bind then looks up
 * the status view, the list and the refresh layout by ID beneath it, and throws naming the first
 * one it cannot find.
 */
package com.renmevik.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.renmevik.base.R;
import com.renmevik.base.widgets.BaseSmartRefreshLayout;

public final class LayoutLlistGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MultipleStatusView multipleStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseSmartRefreshLayout refreshLayout;

  private LayoutLlistGroupBinding(@NonNull View rootView,
      @NonNull MultipleStatusView multipleStatus, @NonNull RecyclerView recyclerView,
      @NonNull BaseSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.multipleStatus = multipleStatus;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLlistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated children to
    // parent. That is why bind is given parent rather than a separate inflated view.
    inflater.inflate(R.layout.layout_llist_group, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLlistGroupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last searched for, so a break leaves it pointing at the missing view.
    // For example, if the RecyclerView is absent, the error names R.id.recyclerView and
    // refreshLayout is never searched.
    missingId: {
      id = R.id.multipleStatus;
      MultipleStatusView multipleStatus = rootView.findViewById(id);
      if (multipleStatus == null) {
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

      return new LayoutLlistGroupBinding(rootView, multipleStatus, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
