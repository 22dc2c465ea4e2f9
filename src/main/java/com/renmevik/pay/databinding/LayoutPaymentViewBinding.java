/*
 * Binds layout_payment_view. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind looks up nine child views by id and keeps each in a final field, so callers
 * can reach them without further findViewById calls. bind either returns a fully filled binding or
 * throws, so every public field is non-null once an instance exists. The root must be a
 * LinearLayout, because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;

import com.renmevik.pay.R;

public final class LayoutPaymentViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliPay;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final View otherLine;

  @NonNull
  public final ImageView rechargePay;

  @NonNull
  public final LinearLayout rechargePayLayout;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final View walletLine;

  @NonNull
  public final ImageView weChatPay;

  @NonNull
  public final LinearLayout weChatPayLayout;

  private LayoutPaymentViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView aliPay,
      @NonNull LinearLayout aliPayLayout, @NonNull View otherLine, @NonNull ImageView rechargePay,
      @NonNull LinearLayout rechargePayLayout, @NonNull TextView tvWallet,
      @NonNull View walletLine, @NonNull ImageView weChatPay, @NonNull LinearLayout weChatPayLayout) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.otherLine = otherLine;
    this.rechargePay = rechargePay;
    this.rechargePayLayout = rechargePayLayout;
    this.tvWallet = tvWallet;
    this.walletLine = walletLine;
    this.weChatPay = weChatPay;
    this.weChatPayLayout = weChatPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the root is added by hand afterward. This way root stays
    // the layout's own root view rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_payment_view, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each one stores its id in id before searching, so a
      // break leaves id naming the view that failed. For example, if aliPay is found but
      // aliPayLayout is not, id holds R.id.aliPayLayout and the remaining views are never
      // searched.
      id = R.id.aliPay;
      ImageView aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.aliPayLayout;
      LinearLayout aliPayLayout = rootView.findViewById(id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.otherLine;
      View otherLine = rootView.findViewById(id);
      if (otherLine == null) {
        break missingId;
      }

      id = R.id.rechargePay;
      ImageView rechargePay = rootView.findViewById(id);
      if (rechargePay == null) {
        break missingId;
      }

      id = R.id.rechargePayLayout;
      LinearLayout rechargePayLayout = rootView.findViewById(id);
      if (rechargePayLayout == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.walletLine;
      View walletLine = rootView.findViewById(id);
      if (walletLine == null) {
        break missingId;
      }

      id = R.id.weChatPay;
      ImageView weChatPay = rootView.findViewById(id);
      if (weChatPay == null) {
        break missingId;
      }

      id = R.id.weChatPayLayout;
      LinearLayout weChatPayLayout = rootView.findViewById(id);
      if (weChatPayLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutPaymentViewBinding((LinearLayout) rootView, aliPay, aliPayLayout, otherLine,
          rechargePay, rechargePayLayout, tvWallet, walletLine, weChatPay, weChatPayLayout);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
