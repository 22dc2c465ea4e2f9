/*
 * Builds a typed holder for the coupon selection screen: inflate creates the tree from
 * R.layout.activity_select_usable_coupon and bind resolves five child views by id into final
 * public fields. The root must be a ConstraintLayout, and each id must be present, or bind throws
 * before any binding is created.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.payment.R;

/**
 * A view binding for the {@code activity_select_usable_coupon.xml} layout resource.
 */
public final class ActivitySelectUsableCouponBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the layout; getRoot returns it as is.
   */
  private final ConstraintLayout rootView;

  /**
   * {@code commitLayout} in the layout.
   */
  public final ConstraintLayout commitLayout;

  /**
   * {@code headBar} in the layout.
   */
  public final HeaderBar headBar;

  /**
   * {@code pay} in the layout.
   */
  public final AppCompatTextView pay;

  /**
   * {@code priceTextView} in the layout.
   */
  public final TextView priceTextView;

  /**
   * {@code textView7} in the layout.
   */
  public final TextView textView7;

  /**
   * Private constructor that only bind uses, once all five views have been found.
   */
  private ActivitySelectUsableCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commitLayout, @NonNull HeaderBar headBar,
      @NonNull AppCompatTextView pay, @NonNull TextView priceTextView,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.commitLayout = commitLayout;
    this.headBar = headBar;
    this.pay = pay;
    this.priceTextView = priceTextView;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUsableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUsableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_select_usable_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUsableCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id set to that view's id; the views after it are never
    // searched for.
    missingId: {
      id = R.id.commitLayout;
      // commitLayout is a ConstraintLayout nested in the root, and findViewById searches the root
      // and all its descendants to find it.
      ConstraintLayout commitLayout = (ConstraintLayout) rootView.findViewById(id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeaderBar headBar = (HeaderBar) rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.pay;
      AppCompatTextView pay = (AppCompatTextView) rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = (TextView) rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivitySelectUsableCouponBinding((ConstraintLayout) rootView, commitLayout,
          headBar, pay, priceTextView, textView7);
    }
    // The name comes from the id of the first lookup that failed, so the exception message points
    // at the exact view to check in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
