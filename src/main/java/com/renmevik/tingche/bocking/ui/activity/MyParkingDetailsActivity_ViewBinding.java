/*
 * Connects MyParkingDetailsActivity's annotated view fields to views under a given root and routes
 * clicks on the customer-service and release views to onViewClicked. The constructor looks up each
 * id and throws, quoting the field description, when a view is missing or of the wrong type.
 * unbind reverses the work by nulling every field and detaching both click listeners. unbind can
 * run only once, because a second call finds target cleared and throws.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.MyGridView;

public class MyParkingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the already-unbound flag.
   */
  private MyParkingDetailsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View customerServiceView;

  private View releaseParkView;

  @UiThread
  public MyParkingDetailsActivity_ViewBinding(final MyParkingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.garageName = Utils.findRequiredViewAsType(source, R.id.garageName, "field 'garageName'", TextView.class);
    target.parkNo = Utils.findRequiredViewAsType(source, R.id.parkNo, "field 'parkNo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
    target.parkprice = Utils.findRequiredViewAsType(source, R.id.parkprice, "field 'parkprice'", TextView.class);
    target.parkingLayout = Utils.findRequiredViewAsType(source, R.id.parkingLayout, "field 'parkingLayout'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", TextView.class);
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.leaseTime = Utils.findRequiredViewAsType(source, R.id.leaseTime, "field 'leaseTime'", TextView.class);
    target.leaseendTime = Utils.findRequiredViewAsType(source, R.id.leaseendTime, "field 'leaseendTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.returnPark = Utils.findRequiredViewAsType(source, R.id.returnPark, "field 'returnPark'", TextView.class);
    // Clickable views are first found untyped, kept, then cast for the field, so the listener goes
    // on the same object that unbind later clears.
    view = Utils.findRequiredView(source, R.id.customerService, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customerService, "field 'customerService'", TextView.class);
    customerServiceView = view;
    // A debouncing listener guards against a quick double tap calling onViewClicked twice, for
    // example starting ReleaseParkingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tenantinfo = Utils.findRequiredViewAsType(source, R.id.tenantinfo, "field 'tenantinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.releasePark, "field 'releasePark' and method 'onViewClicked'");
    target.releasePark = Utils.castView(view, R.id.releasePark, "field 'releasePark'", Button.class);
    releaseParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", LinearLayout.class);
    target.mediaGridView = Utils.findRequiredViewAsType(source, R.id.mediaGridView, "field 'mediaGridView'", MyGridView.class);
    target.nopt = Utils.findRequiredViewAsType(source, R.id.nopt, "field 'nopt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkingDetailsActivity target = this.target;
    // Target is checked and cleared before any field is touched, so a repeated unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garageName = null;
    target.parkNo = null;
    target.address = null;
    target.time = null;
    target.releaseTime = null;
    target.parkprice = null;
    target.parkingLayout = null;
    target.username = null;
    target.userphone = null;
    target.licensePlate = null;
    target.leaseTime = null;
    target.leaseendTime = null;
    target.endTime = null;
    target.income = null;
    target.returnPark = null;
    target.customerService = null;
    target.tenantinfo = null;
    target.releasePark = null;
    target.imageLayout = null;
    target.mediaGridView = null;
    target.nopt = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    releaseParkView.setOnClickListener(null);
    releaseParkView = null;
  }
}
