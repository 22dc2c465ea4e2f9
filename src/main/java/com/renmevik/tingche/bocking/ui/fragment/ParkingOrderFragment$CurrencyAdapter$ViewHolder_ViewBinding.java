/*
 * Binds the four text views of one order row to its ViewHolder and releases them again. The
 * constructor finds each view by id in the row view and stores it in the holder as a TextView.
 * unbind drops its own reference first and then nulls the holder's fields, so the holder no longer
 * keeps the views.
 */
package com.renmevik.tingche.bocking.ui.fragment;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class ParkingOrderFragment$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParkingOrderFragment.CurrencyAdapter.ViewHolder target;

  @UiThread
  public ParkingOrderFragment$CurrencyAdapter$ViewHolder_ViewBinding(
      ParkingOrderFragment.CurrencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.garageName = Utils.findRequiredViewAsType(source, R.id.garageName, "field 'garageName'", TextView.class);
    target.parkNo = Utils.findRequiredViewAsType(source, R.id.parkNo, "field 'parkNo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingOrderFragment.CurrencyAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garageName = null;
    target.parkNo = null;
    target.time = null;
    target.price = null;
  }
}
