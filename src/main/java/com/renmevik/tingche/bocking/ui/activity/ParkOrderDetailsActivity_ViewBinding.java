/*
 * Connects activity_parkorder_details to its activity's TextView fields and later disconnects
 * them. The constructor finds each view by id under the given root and assigns it to the matching
 * field on the target. unbind nulls the same fields and drops the target, so the activity's views
 * are no longer held.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the nine value views of activity_parkorder_details, all of them required.
 */
public class ParkOrderDetailsActivity_ViewBinding implements Unbinder {
  private ParkOrderDetailsActivity target;

  @UiThread
  public ParkOrderDetailsActivity_ViewBinding(ParkOrderDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, naming the field in the message.
    target.garageName = Utils.findRequiredViewAsType(source, R.id.garageName, "field 'garageName'", TextView.class);
    target.parkNo = Utils.findRequiredViewAsType(source, R.id.parkNo, "field 'parkNo'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
    target.parkprice = Utils.findRequiredViewAsType(source, R.id.parkprice, "field 'parkprice'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", TextView.class);
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.leaseTime = Utils.findRequiredViewAsType(source, R.id.leaseTime, "field 'leaseTime'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkOrderDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.garageName = null;
    target.parkNo = null;
    target.releaseTime = null;
    target.parkprice = null;
    target.username = null;
    target.userphone = null;
    target.licensePlate = null;
    target.leaseTime = null;
    target.income = null;
  }
}
