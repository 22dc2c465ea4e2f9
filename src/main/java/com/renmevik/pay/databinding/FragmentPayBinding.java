/*
 * Typed access to the eleven views of the fragment_pay layout, including the PayPwdView and the
 * PwdInputMethodView, under a ConstraintLayout root. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind resolves
 * every required id in a fixed order and fails on the first one that is absent.
 */
package com.renmevik.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.PayPwdView;
import com.renmevik.base.widgets.PwdInputMethodView;
import com.renmevik.pay.R;

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PwdInputMethodView inputMethodView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llPayLayout;

  @NonNull
  public final LinearLayout llServiceCharge;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final PayPwdView payPwdView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvServiceCharge;

  private FragmentPayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull PwdInputMethodView inputMethodView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llPayLayout,
      @NonNull LinearLayout llServiceCharge, @NonNull TextView parkName,
      @NonNull PayPwdView payPwdView, @NonNull TextView textView2, @NonNull TextView tvContent,
      @NonNull TextView tvServiceCharge) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.inputMethodView = inputMethodView;
    this.ivClose = ivClose;
    this.linearLayout2 = linearLayout2;
    this.llPayLayout = llPayLayout;
    this.llServiceCharge = llServiceCharge;
    this.parkName = parkName;
    this.payPwdView = payPwdView;
    this.textView2 = textView2;
    this.tvContent = tvContent;
    this.tvServiceCharge = tvServiceCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated with no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated root itself, so the later addView is
    // the only attachment. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error below names exactly the view that was not found.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor call. If
    // llPayLayout is absent, guideline through linearLayout2 were found and the exception names
    // llPayLayout.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.inputMethodView;
      PwdInputMethodView inputMethodView = rootView.findViewById(id);
      if (inputMethodView == null) {
        break missingId;
      }

      // The layout id iv_close maps to the field ivClose; an error message shows the id name, not
      // the field name.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llPayLayout;
      LinearLayout llPayLayout = rootView.findViewById(id);
      if (llPayLayout == null) {
        break missingId;
      }

      id = R.id.llServiceCharge;
      LinearLayout llServiceCharge = rootView.findViewById(id);
      if (llServiceCharge == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.payPwdView;
      PayPwdView payPwdView = rootView.findViewById(id);
      if (payPwdView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Likewise tv_content in the layout becomes the field tvContent.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvServiceCharge;
      TextView tvServiceCharge = rootView.findViewById(id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPayBinding((ConstraintLayout) rootView, guideline, inputMethodView,
          ivClose, linearLayout2, llPayLayout, llServiceCharge, parkName, payPwdView, textView2,
          tvContent, tvServiceCharge);
    }
    // getResourceName returns the package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
