/*
 * Binds the three text views of one parking list row onto a ViewHolder, and can later clear them.
 * The constructor fills the holder's fields from the row view, and unbind reverses that once.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class MyParkingActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyParkingActivity.CurrencyAdapter.ViewHolder target;

  @UiThread
  public MyParkingActivity$CurrencyAdapter$ViewHolder_ViewBinding(MyParkingActivity.CurrencyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view is not a TextView, so a broken layout fails as soon as a row is bound.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parkNo = Utils.findRequiredViewAsType(source, R.id.parkNo, "field 'parkNo'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkingActivity.CurrencyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.parkNo = null;
    target.state = null;
  }
}
