/*
 * Connects OrderDetailsActivity's TextView fields and click handlers to the views under a given
 * root, and disconnects them later. The constructor looks up each id as required, so a missing
 * view throws when binding rather than later, and routes both the evaluate and complaint clicks
 * through debounced listeners to onViewClicked. unbind clears the target's fields and the
 * listeners. It works only once: a second call throws IllegalStateException.
 */
package com.drareNix.tingche.yijian.ui;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Kept so unbind can detach the listener it installed.
   */
  private View evaluateParkingView;

  private View complaintParkingView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field 'orderState'", TextView.class);
    target.garageName = Utils.findRequiredViewAsType(source, R.id.garageName, "field 'garageName'", TextView.class);
    target.garageAddress = Utils.findRequiredViewAsType(source, R.id.garageAddress, "field 'garageAddress'", TextView.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.longParking = Utils.findRequiredViewAsType(source, R.id.long_parking, "field 'longParking'", TextView.class);
    // The description string is used in the exception message if the view is absent.
    view = Utils.findRequiredView(source, R.id.evaluate_parking, "method 'onViewClicked'");
    evaluateParkingView = view;
    // The debouncing listener suppresses a second click that arrives before the first is handled,
    // so a double tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_parking, "method 'onViewClicked'");
    complaintParkingView = view;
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
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeated call fails the check above.
    this.target = null;

    target.orderNo = null;
    target.orderState = null;
    target.garageName = null;
    target.garageAddress = null;
    target.carNo = null;
    target.price = null;
    target.startTime = null;
    target.endTime = null;
    target.longParking = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which lets
    // it be garbage collected.
    evaluateParkingView.setOnClickListener(null);
    evaluateParkingView = null;
    complaintParkingView.setOnClickListener(null);
    complaintParkingView = null;
  }
}
