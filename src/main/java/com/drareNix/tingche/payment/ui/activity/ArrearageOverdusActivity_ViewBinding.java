/*
 * Wires the activity's payment, plate, car type and list views from its layout and routes clicks
 * on the pay view to onViewClicked, and unbind reverses all of it.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class ArrearageOverdusActivity_ViewBinding implements Unbinder {
  private ArrearageOverdusActivity target;

  private View payView;

  @UiThread
  public ArrearageOverdusActivity_ViewBinding(final ArrearageOverdusActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view is of
    // another type.
    target.payment = Utils.findRequiredViewAsType(source, R.id.receiptsPrice, "field 'payment'", TextView.class);
    target.plateNumber = Utils.findRequiredViewAsType(source, R.id.platenumber, "field 'plateNumber'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", ImageView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    // The pay view is kept in payView so unbind can detach its listener, and clicks pass through
    // DebouncingOnClickListener before reaching onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    payView = view;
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
    ArrearageOverdusActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.payment = null;
    target.plateNumber = null;
    target.carType = null;
    target.list_view = null;

    // Removing the listener cuts the click path back to the activity.
    payView.setOnClickListener(null);
    payView = null;
  }
}
