/*
 * Holds the four views of the activity_q_r_code layout under a ConstraintLayout root: a header
 * FrameLayout, two image views and a ZXingView. Both inflate methods end in bind. bind finds the
 * children by id in declaration order and builds the binding only if every one of them is present;
 * otherwise it throws, naming the first absent id.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.renmevik.parking.R;

public final class ActivityQRCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeadLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Held exactly as found. This class starts, stops and configures nothing on it, so any such
   * calls belong to the code using the binding.
   */
  @NonNull
  public final ZXingView zxingview;

  private ActivityQRCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHeadLayout, @NonNull ImageView ivBack, @NonNull ImageView ivPicture,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.flHeadLayout = flHeadLayout;
    this.ivBack = ivBack;
    this.ivPicture = ivPicture;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_q_r_code, parent, false);
    // Attaching happens here rather than inside inflate, and it needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQRCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The label lets any failed lookup jump past the constructor call with id left at that view's
    // id. For example, a missing ivPicture leaves id equal to R.id.ivPicture, and zxingview is
    // never searched.
    missingId: {
      id = R.id.flHeadLayout;
      FrameLayout flHeadLayout = rootView.findViewById(id);
      if (flHeadLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      return new ActivityQRCodeBinding((ConstraintLayout) rootView, flHeadLayout, ivBack,
          ivPicture, zxingview);
    }
    // The message carries the resource name, not the number, so the missing view can be matched to
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
