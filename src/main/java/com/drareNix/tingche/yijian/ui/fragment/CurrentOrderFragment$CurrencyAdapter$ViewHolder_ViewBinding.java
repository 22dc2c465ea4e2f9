/*
 * Connects a CurrentOrderFragment adapter row holder to the views of its row layout, and can later
 * release them. The constructor fills the holder's six view fields from the row view, and unbind
 * sets the same six fields back to null.
 */
package com.drareNix.tingche.yijian.ui.fragment;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class CurrentOrderFragment$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrentOrderFragment.CurrencyAdapter.ViewHolder target;

  @UiThread
  public CurrentOrderFragment$CurrencyAdapter$ViewHolder_ViewBinding(
      CurrentOrderFragment.CurrencyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view has no view with that id, or if the view there is not of
    // the given class, so order_center_item must keep all six ids with these view types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.parkGuarant = Utils.findRequiredViewAsType(source, R.id.parkGuarant, "field 'parkGuarant'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentOrderFragment.CurrencyAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here at once
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.state = null;
    target.startTime = null;
    target.endTime = null;
    target.price = null;
    target.parkGuarant = null;
  }
}
