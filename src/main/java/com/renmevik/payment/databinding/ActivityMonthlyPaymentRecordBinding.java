/*
 * Binds the activity_monthly_payment_record layout, a LinearLayout root with a header bar, a tab
 * strip and a pager, to typed fields. inflate builds the view tree and passes its root to bind.
 * bind checks the three views in order and returns a holder only when all exist, otherwise it
 * throws NullPointerException naming the first absent ID.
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

public final class ActivityMonthlyPaymentRecordBinding implements ViewBinding {
  /**
   * The layout's root, returned from getRoot for use with setContentView or a parent container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Private, so every instance comes from bind with all three views already verified non-null.
   */
  private ActivityMonthlyPaymentRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMonthlyPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching afterward keeps the returned view
    // the layout's root, so bind searches this layout and not the parent.
    View root = inflater.inflate(R.layout.activity_monthly_payment_record, parent, false);
    // A true flag with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyPaymentRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.headerBar;
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three views were found.
      return new ActivityMonthlyPaymentRecordBinding((LinearLayout) rootView, headerBar, tabLayout,
          viewPage);
    }
    // If headerBar and tabLayout are found but viewPage is not, id equals R.id.viewPage, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
