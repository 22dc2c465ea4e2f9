/*
 * Binds the layout_monthly_content_item layout, rooted in a ConstraintLayout, to thirteen child
 * views: a CheckBox, three plain Views line1 to line3, two ImageViews tvAdd and tvReduce, and
 * seven TextViews. inflate builds the tree and hands it to bind, which looks the thirteen ids up
 * in the order the fields are declared and passes them all to the private constructor. A single
 * missing id aborts binding with an exception, so a returned instance always holds every child and
 * callers need no null checks on the fields.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

public final class LayoutMonthlyContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cbMonthlyType is the only CheckBox here; its checked state lives in the view, and this holder
   * keeps no copy of it.
   */
  @NonNull
  public final CheckBox cbMonthlyType;

  /**
   * line1 to line3 are held only as View, so callers get no type-specific methods for them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvDurationLab;

  @NonNull
  public final TextView tvEndTimeLab;

  @NonNull
  public final TextView tvMonthlyStartTime;

  @NonNull
  public final TextView tvMonthlyType;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ImageView tvReduce;

  @NonNull
  public final TextView tvRenewalTime;

  @NonNull
  public final TextView tvTotalPrice;

  private LayoutMonthlyContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMonthlyType, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull ImageView tvAdd, @NonNull TextView tvDurationLab,
      @NonNull TextView tvEndTimeLab, @NonNull TextView tvMonthlyStartTime,
      @NonNull TextView tvMonthlyType, @NonNull TextView tvNum, @NonNull ImageView tvReduce,
      @NonNull TextView tvRenewalTime, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.cbMonthlyType = cbMonthlyType;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvAdd = tvAdd;
    this.tvDurationLab = tvDurationLab;
    this.tvEndTimeLab = tvEndTimeLab;
    this.tvMonthlyStartTime = tvMonthlyStartTime;
    this.tvMonthlyType = tvMonthlyType;
    this.tvNum = tvNum;
    this.tvReduce = tvReduce;
    this.tvRenewalTime = tvRenewalTime;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout params; attachment is left to the flag and
    // addView below.
    View root = inflater.inflate(R.layout.layout_monthly_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cbMonthlyType;
      CheckBox cbMonthlyType = rootView.findViewById(id);
      if (cbMonthlyType == null) {
        break missingId;
      }

      // line1 is looked up as a plain View, so any view class under this id is accepted.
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

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      // ImageView lookup: a view under this id that is not an ImageView throws ClassCastException
      // at this assignment.
      id = R.id.tvAdd;
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDurationLab;
      TextView tvDurationLab = rootView.findViewById(id);
      if (tvDurationLab == null) {
        break missingId;
      }

      id = R.id.tvEndTimeLab;
      TextView tvEndTimeLab = rootView.findViewById(id);
      if (tvEndTimeLab == null) {
        break missingId;
      }

      id = R.id.tvMonthlyStartTime;
      TextView tvMonthlyStartTime = rootView.findViewById(id);
      if (tvMonthlyStartTime == null) {
        break missingId;
      }

      id = R.id.tvMonthlyType;
      TextView tvMonthlyType = rootView.findViewById(id);
      if (tvMonthlyType == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // As with tvAdd, this lookup requires an ImageView.
      id = R.id.tvReduce;
      ImageView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvRenewalTime;
      TextView tvRenewalTime = rootView.findViewById(id);
      if (tvRenewalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayoutMonthlyContentItemBinding((ConstraintLayout) rootView, cbMonthlyType, line1,
          line2, line3, tvAdd, tvDurationLab, tvEndTimeLab, tvMonthlyStartTime, tvMonthlyType,
          tvNum, tvReduce, tvRenewalTime, tvTotalPrice);
    }
    // Example: if only tvNum is missing, the first nine lookups succeed, the tenth breaks with id
    // equal to R.id.tvNum, and the remaining three are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
