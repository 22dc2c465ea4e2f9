/*
 * Binds the activity_test layout: a ConstraintLayout root holding text views, two LinearLayout
 * groups, a Barrier and a plain View. inflate builds the tree and calls bind. bind searches twelve
 * ids in a fixed order and builds the binding only when every search returns a view; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advancePay;

  @NonNull
  public final TextView advancePayTv;

  @NonNull
  public final TextView alreadyPay;

  @NonNull
  public final TextView alreadyPayTv;

  /**
   * A ConstraintLayout helper, found by id like any other child; bind requires it to exist in the
   * layout.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView choiceCouponPay;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final LinearLayout payMsg;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Typed as plain View, so any view class under the id view2 is accepted and no cast can fail for
   * it. For the other fields, a view of the wrong class throws ClassCastException when it is
   * assigned.
   */
  @NonNull
  public final View view2;

  /**
   * Only bind calls this, after all twelve lookups succeeded, so no argument is null.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advancePay,
      @NonNull TextView advancePayTv, @NonNull TextView alreadyPay,
      @NonNull TextView alreadyPayTv, @NonNull Barrier barrier2, @NonNull TextView choiceCouponPay,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponPrice,
      @NonNull LinearLayout payMsg, @NonNull TextView totalPrice, @NonNull TextView totalPriceTv,
      @NonNull View view2) {
    this.rootView = rootView;
    this.advancePay = advancePay;
    this.advancePayTv = advancePayTv;
    this.alreadyPay = alreadyPay;
    this.alreadyPayTv = alreadyPayTv;
    this.barrier2 = barrier2;
    this.choiceCouponPay = choiceCouponPay;
    this.couponLayout = couponLayout;
    this.couponPrice = couponPrice;
    this.payMsg = payMsg;
    this.totalPrice = totalPrice;
    this.totalPriceTv = totalPriceTv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root comes back
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break carries id out of this block. For example, if advance_pay and advance_pay_tv are
    // found but already_pay is not, id equals R.id.already_pay and the nine later ids are never
    // searched.
    missingId: {
      id = R.id.advance_pay;
      // findViewById searches the root and all its descendants. A view found under this id that is
      // not a TextView throws ClassCastException on assignment rather than reaching the null
      // check.
      TextView advancePay = rootView.findViewById(id);
      if (advancePay == null) {
        break missingId;
      }

      id = R.id.advance_pay_tv;
      TextView advancePayTv = rootView.findViewById(id);
      if (advancePayTv == null) {
        break missingId;
      }

      id = R.id.already_pay;
      TextView alreadyPay = rootView.findViewById(id);
      if (alreadyPay == null) {
        break missingId;
      }

      id = R.id.already_pay_tv;
      TextView alreadyPayTv = rootView.findViewById(id);
      if (alreadyPayTv == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.choice_coupon_pay;
      TextView choiceCouponPay = rootView.findViewById(id);
      if (choiceCouponPay == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      TextView couponPrice = rootView.findViewById(id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.pay_msg;
      LinearLayout payMsg = rootView.findViewById(id);
      if (payMsg == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPrice_tv;
      TextView totalPriceTv = rootView.findViewById(id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's own type.
      return new ActivityTestBinding((ConstraintLayout) rootView, advancePay, advancePayTv,
          alreadyPay, alreadyPayTv, barrier2, choiceCouponPay, couponLayout, couponPrice, payMsg,
          totalPrice, totalPriceTv, view2);
    }
    // Only reached by a break, so id is set and names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
