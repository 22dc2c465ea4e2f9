/*
 * Connects a DepositActivity to its inflated layout: the constructor looks up each required view
 * by id, stores five of them in the activity's fields, and attaches debounced click listeners that
 * all forward to the activity's single onViewClicked handler. unbind reverses this by nulling
 * those fields and detaching every listener, and it may run only once per binding instance.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * These listener-holding views are kept here so unbind can detach them; choiceBank exists only
   * in viewChoiceBank because the activity has no field for it.
   */
  private View viewPay;

  private View viewDepositCommit;

  private View viewChoiceBank;

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout; the
    // same View is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    viewPay = view;
    // The three clickable views share one handler, so onViewClicked must tell them apart by view
    // id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.surplusMn = Utils.findRequiredViewAsType(source, R.id.surplus_mn, "field 'surplusMn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deposit_commit, "field 'depositCommit' and method 'onViewClicked'");
    target.depositCommit = Utils.castView(view, R.id.deposit_commit, "field 'depositCommit'", TextView.class);
    viewDepositCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    // bankName is filled from the view whose id is titleName, not an id matching the field name.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'bankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choiceBank, "method 'onViewClicked'");
    viewChoiceBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay = null;
    target.surplusMn = null;
    target.depositCommit = null;
    target.price = null;
    target.bankName = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewDepositCommit.setOnClickListener(null);
    viewDepositCommit = null;
    viewChoiceBank.setOnClickListener(null);
    viewChoiceBank = null;
  }
}
