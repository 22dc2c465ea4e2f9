/*
 * Inflates or wraps layout activity_user_info, whose root is a FrameLayout, and exposes five child
 * views, including a RecyclerView and a header row, as typed final fields. The two inflate
 * overloads funnel into bind, which makes the single pass of ID lookups and is the only caller of
 * the private constructor. Any missing child aborts bind with an exception, so a returned object
 * never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView tvRightMenu;

  private ActivityUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerBar, @NonNull ImageView iconBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull ImageView tvRightMenu) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.iconBack = iconBack;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvRightMenu = tvRightMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so the view gets
    // parent's layout params but is added to parent only once.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run headerBar, iconBack, recyclerView, titleView, tvRightMenu; if, say, titleView is
    // missing, id equals R.id.titleView at the break and tvRightMenu is never checked.
    missingId: {
      id = R.id.headerBar;
      LinearLayout headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvRightMenu;
      ImageView tvRightMenu = rootView.findViewById(id);
      if (tvRightMenu == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed; a root that is not a
      // FrameLayout fails here with ClassCastException.
      return new ActivityUserInfoBinding((FrameLayout) rootView, headerBar, iconBack, recyclerView,
          titleView, tvRightMenu);
    }
    // id is assigned before every break, so it names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
