/*
 * Fills the order-center holder's title, state, two time fields, price and guarantee badge from an
 * inflated row, and nulls them on unbind. All six ids are required, so the lookup throws if one is
 * missing. A second unbind throws.
 */
package com.renmevik.tingche.bocking.ui.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class OrderCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCenterAdapter.ViewHolder target;

  @UiThread
  public OrderCenterAdapter$ViewHolder_ViewBinding(OrderCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source,R.id.title, "field 'title'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source,R.id.state, "field 'state'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source,R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source,R.id.endTime, "field 'endTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source,R.id.price, "field 'price'", TextView.class);
    // parkGuarant must be bound before the ViewHolder constructor replaces its layout params.
    target.parkGuarant = Utils.findRequiredViewAsType(source,R.id.parkGuarant, "field 'parkGuarant'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterAdapter.ViewHolder target = this.target;
    // After the first unbind this holds null, so a repeated call fails here instead of nulling
    // fields twice.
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
