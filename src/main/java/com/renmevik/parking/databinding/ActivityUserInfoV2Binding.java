/*
 * Inflates or wraps layout activity_user_info_v2 under a FrameLayout root and exposes thirteen
 * child views as typed final fields: containers, a NestedScrollView, a RecyclerView, image views
 * and text views. Data moves one way: inflate produces the view tree, bind resolves each ID
 * against it, and the private constructor only stores what bind found. Unlike
 * ActivityUserInfoBinding, headerBar here is a RelativeLayout and iconBack is an IconfontTextView,
 * so code that switches between the two layouts cannot rely on the same field types. No field can
 * be null once bind returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmevik.base.widgets.IconfontTextView;
import com.renmevik.parking.R;

/**
 * Implements ViewBinding, so generic code can call getRoot and get the FrameLayout without knowing
 * the layout.
 */
public final class ActivityUserInfoV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPersonCenter;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final LinearLayout llPersonDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final TextView userIntegral;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userWallet;

  /**
   * Only stores references; no view is read or modified, so constructing the object does not touch
   * the view tree.
   */
  private ActivityUserInfoV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPersonCenter, @NonNull RelativeLayout headerBar,
      @NonNull IconfontTextView iconBack, @NonNull ImageView ivHeadBg,
      @NonNull LinearLayout llPersonDetail, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleView,
      @NonNull TextView userCount, @NonNull ShapeableImageView userIcon,
      @NonNull TextView userIntegral, @NonNull TextView userName, @NonNull TextView userWallet) {
    this.rootView = rootView;
    this.flPersonCenter = flPersonCenter;
    this.headerBar = headerBar;
    this.iconBack = iconBack;
    this.ivHeadBg = ivHeadBg;
    this.llPersonDetail = llPersonDetail;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.userCount = userCount;
    this.userIcon = userIcon;
    this.userIntegral = userIntegral;
    this.userName = userName;
    this.userWallet = userWallet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means parent still supplies layout params,
    // while attaching depends only on the flag.
    View root = inflater.inflate(R.layout.activity_user_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Thirteen lookups run in this order; for example, if ivHeadBg is absent, flPersonCenter,
    // headerBar and iconBack have already been resolved and are discarded, and the exception names
    // ivHeadBg.
    missingId: {
      id = R.id.flPersonCenter;
      FrameLayout flPersonCenter = rootView.findViewById(id);
      if (flPersonCenter == null) {
        break missingId;
      }

      id = R.id.headerBar;
      RelativeLayout headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iconBack;
      // iconBack is typed as IconfontTextView; a view of any other class under this ID fails the
      // implicit cast with ClassCastException.
      IconfontTextView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.llPersonDetail;
      LinearLayout llPersonDetail = rootView.findViewById(id);
      if (llPersonDetail == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView and recyclerView are resolved independently, so their nesting does not matter
      // as long as both lie under rootView.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.userCount;
      TextView userCount = rootView.findViewById(id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ShapeableImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userIntegral;
      TextView userIntegral = rootView.findViewById(id);
      if (userIntegral == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userWallet;
      TextView userWallet = rootView.findViewById(id);
      if (userWallet == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after every child check, so a wrong root type shows up as
      // ClassCastException only when all IDs are present.
      return new ActivityUserInfoV2Binding((FrameLayout) rootView, flPersonCenter, headerBar,
          iconBack, ivHeadBg, llPersonDetail, recyclerView, scrollView, titleView, userCount,
          userIcon, userIntegral, userName, userWallet);
    }
    // The message carries the resource name rather than the integer, so the failing entry can be
    // matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
