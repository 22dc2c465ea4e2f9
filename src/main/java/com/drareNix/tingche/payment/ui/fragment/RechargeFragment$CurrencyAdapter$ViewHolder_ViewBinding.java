/*
 * Binds the time, payment type and price text views of a recharge record row into its ViewHolder,
 * and nulls them again on unbind. Each lookup is by id in the row view and requires a TextView
 * there.
 */
package com.drareNix.tingche.payment.ui.fragment;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class RechargeFragment$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeFragment.CurrencyAdapter.ViewHolder holder;

  @UiThread
  public RechargeFragment$CurrencyAdapter$ViewHolder_ViewBinding(
      RechargeFragment.CurrencyAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    holder.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    holder.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment.CurrencyAdapter.ViewHolder holder = this.holder;
    // The holder reference doubles as a bound flag: once unbind nulls it, a further call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.time = null;
    holder.payType = null;
    holder.price = null;
  }
}
