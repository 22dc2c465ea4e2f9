/*
 * Fills the parking-order holder's four text fields from an inflated row and nulls them on unbind.
 * Each lookup throws if its id is missing from the row layout, and a second unbind throws.
 */
package com.renmevik.tingche.bocking.ui.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class MyParkingOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyParkingOrderAdapter.ViewHolder target;

  @UiThread
  public MyParkingOrderAdapter$ViewHolder_ViewBinding(MyParkingOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup puts the quoted field description into the exception message
    // when the id is not found.
    target.garageName = Utils.findRequiredViewAsType(source,R.id.garageName, "field 'garageName'", TextView.class);
    target.parkNo = Utils.findRequiredViewAsType(source,R.id.parkNo, "field 'parkNo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source,R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source,R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkingOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so an unbind that fails partway still counts as
    // done.
    this.target = null;

    target.garageName = null;
    target.parkNo = null;
    target.time = null;
    target.price = null;
  }
}
