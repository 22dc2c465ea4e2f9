/*
 * Builds a typed holder for the wallet screen: inflate creates the view tree from
 * R.layout.activity_my_wallet, then bind looks up eight child views by id and stores them in final
 * public fields. Callers can also call bind directly on a tree they already hold, as long as its
 * root is a ConstraintLayout and every listed id is present. A missing id stops construction with
 * a NullPointerException naming that id, so an instance only exists when every field is non-null.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.base.widgets.SwitchButton;
import com.renmevik.payment.R;

/**
 * A view binding for the {@code activity_my_wallet.xml} layout resource.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Root of the bound tree, fixed for the life of the binding and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * {@code btnDeposit} in the layout.
   */
  public final TextView btnDeposit;

  /**
   * {@code headerBar} in the layout.
   */
  public final HeaderBar headerBar;

  /**
   * {@code integral_tv} in the layout.
   */
  public final TextView integralTv;

  /**
   * {@code ivHeadBg} in the layout.
   */
  public final ImageView ivHeadBg;

  /**
   * {@code price} in the layout.
   */
  public final PriceTextView price;

  /**
   * {@code recharge} in the layout.
   */
  public final TextView recharge;

  /**
   * {@code record} in the layout.
   */
  public final TextView record;

  /**
   * {@code switchButton} in the layout.
   */
  public final SwitchButton switchButton;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityMyWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDeposit,
      @NonNull HeaderBar headerBar, @NonNull TextView integralTv, @NonNull ImageView ivHeadBg,
      @NonNull PriceTextView price, @NonNull TextView recharge, @NonNull TextView record,
      @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.headerBar = headerBar;
    this.integralTv = integralTv;
    this.ivHeadBg = ivHeadBg;
    this.price = price;
    this.recharge = recharge;
    this.record = record;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached, so the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the result is the layout's own root, not parent. Attaching is then done by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still holding the view just searched for, so only the
    // first missing view in this order is reported. For example, if btnDeposit is found but
    // headerBar is not, id is R.id.headerBar and the remaining six lookups never run.
    missingId: {
      id = R.id.btnDeposit;
      TextView btnDeposit = (TextView) rootView.findViewById(id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.headerBar;
      HeaderBar headerBar = (HeaderBar) rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.integral_tv;
      TextView integralTv = (TextView) rootView.findViewById(id);
      if (integralTv == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = (ImageView) rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.price;
      PriceTextView price = (PriceTextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = (TextView) rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = (TextView) rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMyWalletBinding((ConstraintLayout) rootView, btnDeposit, headerBar,
          integralTv, ivHeadBg, price, recharge, record, switchButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like ":id/headerBar" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
