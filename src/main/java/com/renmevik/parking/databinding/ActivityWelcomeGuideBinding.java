/*
 * Inflates or wraps layout activity_welcome_guide, a ConstraintLayout root that holds a ViewPager,
 * a LinearLayout and a Guideline, and exposes those three as typed final fields. bind looks them
 * up in order and either returns a complete binding or throws, naming the first absent ID. Both
 * inflate overloads go through bind.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renmevik.parking.R;

public final class ActivityWelcomeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearPoint;

  /**
   * Bound from R.id.point_line; the field name does not match the resource ID spelling, so
   * searching the layout for pointLine finds nothing.
   */
  @NonNull
  public final Guideline pointLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearPoint, @NonNull Guideline pointLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.linearPoint = linearPoint;
    this.pointLine = pointLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the explicit addView below, so
    // it happens at most once.
    View root = inflater.inflate(R.layout.activity_welcome_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Example: a layout with linearPoint and viewPager but no point_line breaks at the second
    // lookup with id equal to R.id.point_line, and viewPager is never searched.
    missingId: {
      id = R.id.linearPoint;
      LinearLayout linearPoint = rootView.findViewById(id);
      if (linearPoint == null) {
        break missingId;
      }

      id = R.id.point_line;
      Guideline pointLine = rootView.findViewById(id);
      if (pointLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last; any other root type throws ClassCastException.
      return new ActivityWelcomeGuideBinding((ConstraintLayout) rootView, linearPoint, pointLine,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
