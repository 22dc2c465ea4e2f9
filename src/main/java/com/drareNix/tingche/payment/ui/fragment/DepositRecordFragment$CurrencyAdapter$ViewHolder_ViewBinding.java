/*
 * Wires the four text views of a deposit record row into its ViewHolder and clears them again. The
 * constructor looks each view up by id in the row's root view and stores it in the holder's field.
 * unbind sets those fields back to null and drops the holder, so it can run once per binding.
 */
package com.drareNix.tingche.payment.ui.fragment;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class DepositRecordFragment$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepositRecordFragment.CurrencyAdapter.ViewHolder holder;

  @UiThread
  public DepositRecordFragment$CurrencyAdapter$ViewHolder_ViewBinding(
      DepositRecordFragment.CurrencyAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    holder.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    holder.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    holder.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRecordFragment.CurrencyAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already dropped and throws rather than silently clearing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.time = null;
    holder.state = null;
    holder.price = null;
    holder.bankName = null;
  }
}
