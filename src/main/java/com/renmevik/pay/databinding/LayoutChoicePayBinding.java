/*
 * Typed access to the seven views of the layout_choice_pay layout, among them a PaymentView and
 * two plain View dividers, under a ConstraintLayout root. inflate creates the tree unattached,
 * attaches it to the parent only when asked, and then calls bind. bind finds each view by id and
 * throws NullPointerException naming the first one absent.
 */
package com.renmevik.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.pay.R;
import com.renmevik.pay.view.PaymentView;

public final class LayoutChoicePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final PaymentView paymentView;

  @NonNull
  public final TextView textView9;

  private LayoutChoicePayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull ImageView close, @NonNull View line1, @NonNull View line2,
      @NonNull TextView paymentAmount, @NonNull PaymentView paymentView,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.close = close;
    this.line1 = line1;
    this.line2 = line2;
    this.paymentAmount = paymentAmount;
    this.paymentView = paymentView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoicePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result carries no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoicePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, so bind receives it directly.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_choice_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoicePayBinding bind(@NonNull View rootView) {
    // The last id tried is kept here so the error can name the missing view.
    int id;
    // Each lookup runs in field order and a null result breaks out of the block. For example, a
    // missing paymentAmount is reported after btnPay, close, line1 and line2 were found.
    missingId: {
      id = R.id.btnPay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.paymentAmount;
      TextView paymentAmount = rootView.findViewById(id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentView;
      PaymentView paymentView = rootView.findViewById(id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout root must be one.
      return new LayoutChoicePayBinding((ConstraintLayout) rootView, btnPay, close, line1, line2,
          paymentAmount, paymentView, textView9);
    }
    // The message carries the full package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
