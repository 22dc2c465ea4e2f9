/*
 * Binds MyBagActivity's price and switchButton fields to their views and routes clicks on the
 * recharge, records and deposit views to its onViewClicked. The clickable views are kept in fields
 * so that unbind can detach their listeners. unbind clears the target's fields and those
 * listeners. It may run only once: a second call throws IllegalStateException, because target is
 * already null.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.base.widgets.PriceTextView;
import com.drareNix.tingche.view.SwitchButton;

public class MyBagActivity_ViewBinding implements Unbinder {
  private MyBagActivity target;

  private View rechargeView;

  private View recordsView;

  private View depositView;

  /**
   * Each findRequired call throws if the id is missing from the layout, so the layout must contain
   * all five ids.
   */
  @UiThread
  public MyBagActivity_ViewBinding(final MyBagActivity target, View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", PriceTextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    rechargeView = view;
    // The debouncing listener drops clicks that come too close together, and each click goes to
    // the single onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.records, "method 'onViewClicked'");
    recordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit, "method 'onViewClicked'");
    depositView = view;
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
    MyBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.switchButton = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer point back to it.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    recordsView.setOnClickListener(null);
    recordsView = null;
    depositView.setOnClickListener(null);
    depositView = null;
  }
}
