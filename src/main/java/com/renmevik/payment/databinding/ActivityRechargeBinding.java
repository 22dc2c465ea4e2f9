/*
 * Builds a typed holder for the recharge screen: inflate creates the tree from
 * R.layout.activity_recharge and bind resolves twelve child views by id into final public fields.
 * bind can also be used on an existing tree whose root is a LinearLayout. Lookups run in a fixed
 * order, and the first id that is not found aborts with a NullPointerException naming it, so a
 * returned binding never holds a null view.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.pay.view.PaymentView;
import com.renmevik.payment.R;

/**
 * A view binding for the {@code activity_recharge.xml} layout resource.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot hands back this same LinearLayout instance every time.
   */
  private final LinearLayout rootView;

  /**
   * {@code headBar} in the layout.
   */
  public final HeaderBar headBar;

  /**
   * {@code line1} in the layout.
   */
  public final View line1;

  /**
   * {@code line4} in the layout.
   */
  public final View line4;

  /**
   * {@code line5} in the layout.
   */
  public final View line5;

  /**
   * {@code llPayLayout} in the layout.
   */
  public final LinearLayout llPayLayout;

  /**
   * {@code pay_title} in the layout.
   */
  public final TextView payTitle;

  /**
   * {@code paymentView} in the layout.
   */
  public final PaymentView paymentView;

  /**
   * {@code priceEt} in the layout.
   */
  public final AppCompatEditText priceEt;

  /**
   * {@code rechargeBtn} in the layout.
   */
  public final TextView rechargeBtn;

  /**
   * {@code recyclerView} in the layout.
   */
  public final RecyclerView recyclerView;

  /**
   * {@code textView2} in the layout.
   */
  public final TextView textView2;

  /**
   * {@code textView4} in the layout.
   */
  public final TextView textView4;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view, so the
   * fields need no null checks.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull HeaderBar headBar,
      @NonNull View line1, @NonNull View line4, @NonNull View line5,
      @NonNull LinearLayout llPayLayout, @NonNull TextView payTitle,
      @NonNull PaymentView paymentView, @NonNull AppCompatEditText priceEt,
      @NonNull TextView rechargeBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.line1 = line1;
    this.line4 = line4;
    this.line5 = line5;
    this.llPayLayout = llPayLayout;
    this.payTitle = payTitle;
    this.paymentView = paymentView;
    this.priceEt = priceEt;
    this.rechargeBtn = rechargeBtn;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither given parent layout params nor attached; the
    // caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the recharge layout's root; a true
    // attachToParent with a null parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception,
    // carrying the id of the lookup that failed.
    missingId: {
      id = R.id.headBar;
      HeaderBar headBar = (HeaderBar) rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast is applied to line1, line4 and line5, so any view type with these ids satisfies
      // the lookup; only their presence is checked.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.llPayLayout;
      LinearLayout llPayLayout = (LinearLayout) rootView.findViewById(id);
      if (llPayLayout == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = (TextView) rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.paymentView;
      PaymentView paymentView = (PaymentView) rootView.findViewById(id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.priceEt;
      // The cast requires the view with id priceEt to be an AppCompatEditText or a subclass; any
      // other type throws ClassCastException rather than the missing-view exception.
      AppCompatEditText priceEt = (AppCompatEditText) rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      TextView rechargeBtn = (TextView) rootView.findViewById(id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root cast throws ClassCastException if
      // the tree is not rooted in a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, headBar, line1, line4, line5,
          llPayLayout, payTitle, paymentView, priceEt, rechargeBtn, recyclerView, textView2,
          textView4);
    }
    // The id left by the last failed lookup is mapped to its resource name so the exception names
    // the view, for example one ending in ":id/paymentView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
