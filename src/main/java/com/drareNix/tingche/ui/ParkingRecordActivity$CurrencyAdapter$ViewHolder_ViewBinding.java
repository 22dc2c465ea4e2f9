/*
 * Butter Knife binding for a row ViewHolder in the parking record list. It fills the holder's five
 * text fields from the row view given to ButterKnife.bind and clears them on unbind.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ParkingRecordActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParkingRecordActivity.CurrencyAdapter.ViewHolder target;

  @UiThread
  public ParkingRecordActivity$CurrencyAdapter$ViewHolder_ViewBinding(ParkingRecordActivity.CurrencyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The source is the inflated consumption_item row, so every id looked up here must exist in
    // that layout or the lookup throws, naming the field.
    target.cname = Utils.findRequiredViewAsType(source, R.id.cname, "field 'cname'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingRecordActivity.CurrencyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cname = null;
    target.price = null;
    target.licensePlate = null;
    target.start = null;
    target.end = null;
  }
}
