/*
 * Connects CarOwnerServiceActivity to its inflated layout. The constructor looks up the location
 * text view and stores it in the activity. It also looks up four clickable views and sends every
 * click on them to the activity's single onViewClicked, which has to tell them apart by view id.
 * The four views are kept in fields only so unbind can detach their listeners later. unbind may
 * run once: it nulls the activity reference first, so a second call fails fast.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class CarOwnerServiceActivity_ViewBinding implements Unbinder {
  private CarOwnerServiceActivity target;

  private View viewCircumeGas;

  private View viewCircumeCharging;

  private View viewCircumCar;

  private View viewCircumWash;

  @UiThread
  public CarOwnerServiceActivity_ViewBinding(final CarOwnerServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView, so
    // a layout change fails at bind time rather than later.
    target.circumLocation = Utils.findRequiredViewAsType(source, R.id.circum_location, "field 'circumLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.circume_gas, "method 'onViewClicked'");
    viewCircumeGas = view;
    // DebouncingOnClickListener ignores a second click that comes before the main thread has
    // finished with the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circume_charging, "method 'onViewClicked'");
    viewCircumeCharging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circum_car, "method 'onViewClicked'");
    viewCircumCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circum_wash, "method 'onViewClicked'");
    viewCircumWash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOwnerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circumLocation = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable after unbind.
    viewCircumeGas.setOnClickListener(null);
    viewCircumeGas = null;
    viewCircumeCharging.setOnClickListener(null);
    viewCircumeCharging = null;
    viewCircumCar.setOnClickListener(null);
    viewCircumCar = null;
    viewCircumWash.setOnClickListener(null);
    viewCircumWash = null;
  }
}
