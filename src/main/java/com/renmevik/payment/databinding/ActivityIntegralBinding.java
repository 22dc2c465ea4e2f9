/*
 * Binds the activity_integral layout, whose root is a RelativeLayout, to typed fields for its back
 * icon, image, top LinearLayout and five text views. Callers inflate through either overload or
 * call bind on an existing root. bind checks the eight views one by one in declaration order and
 * stops at the first absent one. It then throws NullPointerException with that view's resource
 * name, so a half-built holder is never returned.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * Root of the layout, returned from getRoot, so callers pass this to setContentView or a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView integralResidueLab;

  @NonNull
  public final ImageView ivIntegralScope;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView residue;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvIntegralListLab;

  /**
   * Private, so bind is the only creator, and every field has passed a null check first.
   */
  private ActivityIntegralBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconBack,
      @NonNull TextView integralResidueLab, @NonNull ImageView ivIntegralScope,
      @NonNull LinearLayout llTop, @NonNull TextView recharge, @NonNull TextView residue,
      @NonNull TextView titleView, @NonNull TextView tvIntegralListLab) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.integralResidueLab = integralResidueLab;
    this.ivIntegralScope = ivIntegralScope;
    this.llTop = llTop;
    this.recharge = recharge;
    this.residue = residue;
    this.titleView = titleView;
    this.tvIntegralListLab = tvIntegralListLab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by hand below, so bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so at any break, id names the view that was just
      // not found.
      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.integralResidueLab;
      TextView integralResidueLab = rootView.findViewById(id);
      if (integralResidueLab == null) {
        break missingId;
      }

      id = R.id.ivIntegralScope;
      ImageView ivIntegralScope = rootView.findViewById(id);
      if (ivIntegralScope == null) {
        break missingId;
      }

      id = R.id.llTop;
      // The generic findViewById casts to the declared type. An ID found on a view that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error below.
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.residue;
      TextView residue = rootView.findViewById(id);
      if (residue == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvIntegralListLab;
      TextView tvIntegralListLab = rootView.findViewById(id);
      if (tvIntegralListLab == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast needs a RelativeLayout root.
      return new ActivityIntegralBinding((RelativeLayout) rootView, iconBack, integralResidueLab,
          ivIntegralScope, llTop, recharge, residue, titleView, tvIntegralListLab);
    }
    // If iconBack and integralResidueLab are found but ivIntegralScope is not, id equals
    // R.id.ivIntegralScope, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
