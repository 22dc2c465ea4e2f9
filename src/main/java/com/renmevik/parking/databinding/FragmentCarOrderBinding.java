/*
 * Wraps the fragment_car_order layout so callers reach its ten child views through final public
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by ID, and the private constructor then stores them with the
 * FrameLayout root. An instance exists only after every required view has been found, and getRoot
 * returns the root for attaching to a fragment or window.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class FragmentCarOrderBinding implements ViewBinding {
  /**
   * Filled only from bind's cast of the given view to FrameLayout, so a root of any other type
   * fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authState;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShowBack;

  @NonNull
  public final LinearLayout llAuthBg;

  @NonNull
  public final LinearLayout llCarNoLayout;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null. The fields are assigned here without further checks.
   */
  private FragmentCarOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView authState,
      @NonNull ImageView ivIcon, @NonNull ImageView ivShowBack, @NonNull LinearLayout llAuthBg,
      @NonNull LinearLayout llCarNoLayout, @NonNull ConstraintLayout llContent,
      @NonNull TextView parkName, @NonNull TextView tvDuration, @NonNull TextView tvPlateNo,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.authState = authState;
    this.ivIcon = ivIcon;
    this.ivShowBack = ivShowBack;
    this.llAuthBg = llAuthBg;
    this.llCarNoLayout = llCarNoLayout;
    this.llContent = llContent;
    this.parkName = parkName;
    this.tvDuration = tvDuration;
    this.tvPlateNo = tvPlateNo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentCarOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because when it attaches it returns the parent
   * rather than the inflated root. Adding the root by hand afterwards keeps bind working on the
   * layout's own root. A parent still supplies layout params, and attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentCarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarOrderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw below. id is
    // assigned before each lookup, so after a break it still holds the failing ID, and the lookup
    // order decides which ID is reported. For example, if tvDuration and tvPrice are both absent,
    // the message names tvDuration.
    missingId: {
      id = R.id.authState;
      TextView authState = rootView.findViewById(id);
      if (authState == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivShowBack;
      ImageView ivShowBack = rootView.findViewById(id);
      if (ivShowBack == null) {
        break missingId;
      }

      id = R.id.llAuthBg;
      LinearLayout llAuthBg = rootView.findViewById(id);
      if (llAuthBg == null) {
        break missingId;
      }

      id = R.id.llCarNoLayout;
      LinearLayout llCarNoLayout = rootView.findViewById(id);
      if (llCarNoLayout == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPlateNo;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new FragmentCarOrderBinding((FrameLayout) rootView, authState, ivIcon, ivShowBack,
          llAuthBg, llCarNoLayout, llContent, parkName, tvDuration, tvPlateNo, tvPrice);
    }
    // getResourceName turns the int ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
