/*
 * Binds the three TextViews of a consumption-record row to its ViewHolder by id, and unbind clears
 * them again, so each binding object serves exactly one bind and one unbind.
 */
package com.drareNix.tingche.payment.ui.fragment;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class ConsumptionFragment$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumptionFragment.CurrencyAdapter.ViewHolder target;

  @UiThread
  public ConsumptionFragment$CurrencyAdapter$ViewHolder_ViewBinding(ConsumptionFragment.CurrencyAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the row layout lacks this id or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionFragment.CurrencyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.payType = null;
    target.price = null;
  }
}
