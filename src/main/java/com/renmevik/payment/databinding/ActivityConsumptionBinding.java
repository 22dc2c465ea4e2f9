/*
 * Wraps the inflated activity_consumption layout and exposes its header bar, tab strip and pager
 * as typed fields, so callers look each view up only once. Callers get an instance from either
 * inflate overload or from bind on a view that is already inflated. Both inflate paths end in
 * bind, which checks every required view before it calls the private constructor. If a view is
 * missing, bind throws NullPointerException with that view's resource name, and a root that is not
 * a LinearLayout fails the cast.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.payment.R;

public final class ActivityConsumptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar headBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Private, so every instance comes from bind, and all three fields hold views that were found
   * non-null.
   */
  private ActivityConsumptionBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar headBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root gets layout parameters from it. Attaching is
    // done below instead, so that root stays the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_consumption, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.headBar;
      HeaderBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityConsumptionBinding((LinearLayout) rootView, headBar, tabLayout, viewPage);
    }
    // id still holds the last ID tried, so the message names the first view not found. For
    // example, if headBar is found but tabLayout is absent, the message names R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
