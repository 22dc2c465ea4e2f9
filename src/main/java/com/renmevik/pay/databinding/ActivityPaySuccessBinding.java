/*
 * Gives typed access to the views of the activity_pay_success layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to a parent, and pass the root to bind. bind looks up each required view by id and builds the
 * binding that getRoot and the public fields expose.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renmevik.pay.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivInvoice;

  @NonNull
  public final ImageView ivPaySuccessIcon;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPaySuccessLab;

  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView ivFinish, @NonNull ImageView ivInvoice,
      @NonNull ImageView ivPaySuccessIcon, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPaySuccessLab) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivFinish = ivFinish;
    this.ivInvoice = ivInvoice;
    this.ivPaySuccessIcon = ivPaySuccessIcon;
    this.tvOrderNo = tvOrderNo;
    this.tvPayPrice = tvPayPrice;
    this.tvPaySuccessLab = tvPaySuccessLab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, so
    // bind always gets the new root. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so after a break it names the first missing view.
    int id;
    // Views are checked in field order, and the first null one breaks out to the throw below. For
    // example, a missing ivInvoice stops the search after guideline1 and ivFinish were found.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivInvoice;
      ImageView ivInvoice = rootView.findViewById(id);
      if (ivInvoice == null) {
        break missingId;
      }

      id = R.id.ivPaySuccessIcon;
      ImageView ivPaySuccessIcon = rootView.findViewById(id);
      if (ivPaySuccessIcon == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPaySuccessLab;
      TextView tvPaySuccessLab = rootView.findViewById(id);
      if (tvPaySuccessLab == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new ActivityPaySuccessBinding((ConstraintLayout) rootView, guideline1, ivFinish,
          ivInvoice, ivPaySuccessIcon, tvOrderNo, tvPayPrice, tvPaySuccessLab);
    }
    // getResourceName gives the full package:id/name form used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
