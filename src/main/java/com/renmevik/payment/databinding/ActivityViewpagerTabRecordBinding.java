/*
 * Builds a typed holder for a screen with a header, a TabLayout and a ViewPager: inflate creates
 * the tree from R.layout.activity_viewpager_tab_record and bind resolves these three views by id.
 * A missing id throws a NullPointerException naming it, so every field of a returned binding is
 * set.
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

/**
 * A view binding for the {@code activity_viewpager_tab_record.xml} layout resource.
 */
public final class ActivityViewpagerTabRecordBinding implements ViewBinding {
  /**
   * Root LinearLayout that getRoot returns.
   */
  private final LinearLayout rootView;

  /**
   * {@code headerBar} in the layout.
   */
  public final HeaderBar headerBar;

  /**
   * {@code tabLayout} in the layout.
   */
  public final TabLayout tabLayout;

  /**
   * {@code viewPage} in the layout.
   */
  public final ViewPager viewPage;

  private ActivityViewpagerTabRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar headerBar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerTabRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerTabRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_viewpager_tab_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerTabRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run header, tabs, pager; if tabLayout is missing, id is R.id.tabLayout and viewPage
    // is not searched for.
    missingId: {
      id = R.id.headerBar;
      HeaderBar headerBar = (HeaderBar) rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = (ViewPager) rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // All three views exist at this point; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityViewpagerTabRecordBinding((LinearLayout) rootView, headerBar, tabLayout,
          viewPage);
    }
    // Maps the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
