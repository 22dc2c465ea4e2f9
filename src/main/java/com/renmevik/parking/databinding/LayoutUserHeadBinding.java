/*
 * Gives typed access to the thirteen required children of the user head layout, held under a
 * ConstraintLayout root. These include image views, linear layouts, text views, a
 * ShapeableImageView and a PriceTextView. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up each child in declaration order and creates the instance through
 * the private constructor only when all thirteen are found. The first missing child ends the
 * binding with a NullPointerException that carries its resource name, so callers never receive an
 * instance with a null field.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.parking.R;

public final class LayoutUserHeadBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final LinearLayout llCouponLayout;

  @NonNull
  public final LinearLayout llIntegralLayout;

  @NonNull
  public final LinearLayout llPersonDetail;

  @NonNull
  public final LinearLayout llWalletLayout;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final TextView userCoupon;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final TextView userIntegral;

  @NonNull
  public final TextView userName;

  @NonNull
  public final PriceTextView userWallet;

  /**
   * Private, so bind is the only way to create an instance. Every field is therefore one of the
   * views that bind checked for null.
   */
  private LayoutUserHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeadBg,
      @NonNull LinearLayout llCouponLayout, @NonNull LinearLayout llIntegralLayout,
      @NonNull LinearLayout llPersonDetail, @NonNull LinearLayout llWalletLayout,
      @NonNull TextView loginBt, @NonNull TextView phone, @NonNull TextView userCount,
      @NonNull TextView userCoupon, @NonNull ShapeableImageView userIcon,
      @NonNull TextView userIntegral, @NonNull TextView userName, @NonNull PriceTextView userWallet) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.llCouponLayout = llCouponLayout;
    this.llIntegralLayout = llIntegralLayout;
    this.llPersonDetail = llPersonDetail;
    this.llWalletLayout = llWalletLayout;
    this.loginBt = loginBt;
    this.phone = phone;
    this.userCount = userCount;
    this.userCoupon = userCoupon;
    this.userIcon = userIcon;
    this.userIntegral = userIntegral;
    this.userName = userName;
    this.userWallet = userWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, supplies layout parameters only, and attaching is done by
    // addView below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the thirteen lookups, so when a lookup returns null the break
    // leaves id set to that ID. For example, if the first five layouts are found but loginBt is
    // not, the message names loginBt, and phone through userWallet are never looked up.
    missingId: {
      id = R.id.ivHeadBg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.llCouponLayout;
      LinearLayout llCouponLayout = rootView.findViewById(id);
      if (llCouponLayout == null) {
        break missingId;
      }

      id = R.id.llIntegralLayout;
      LinearLayout llIntegralLayout = rootView.findViewById(id);
      if (llIntegralLayout == null) {
        break missingId;
      }

      id = R.id.llPersonDetail;
      LinearLayout llPersonDetail = rootView.findViewById(id);
      if (llPersonDetail == null) {
        break missingId;
      }

      id = R.id.llWalletLayout;
      LinearLayout llWalletLayout = rootView.findViewById(id);
      if (llWalletLayout == null) {
        break missingId;
      }

      id = R.id.loginBt;
      TextView loginBt = rootView.findViewById(id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.userCount;
      TextView userCount = rootView.findViewById(id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.userCoupon;
      TextView userCoupon = rootView.findViewById(id);
      if (userCoupon == null) {
        break missingId;
      }

      id = R.id.userIcon;
      // Assigning the findViewById result to ShapeableImageView casts it, so a view with this ID
      // of another class throws ClassCastException here rather than being reported as missing.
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
      // The same cast applies here: the view with this ID must be a PriceTextView.
      PriceTextView userWallet = rootView.findViewById(id);
      if (userWallet == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found. The root must be a ConstraintLayout, or the
      // cast throws.
      return new LayoutUserHeadBinding((ConstraintLayout) rootView, ivHeadBg, llCouponLayout,
          llIntegralLayout, llPersonDetail, llWalletLayout, loginBt, phone, userCount, userCoupon,
          userIcon, userIntegral, userName, userWallet);
    }
    // Converts the first missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
