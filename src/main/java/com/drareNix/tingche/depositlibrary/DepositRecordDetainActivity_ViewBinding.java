/*
 * Binds the eight DepositRecordDetainActivity view fields to views in the given layout, and unbind
 * nulls them again; it attaches no click listeners, so unbinding only clears fields.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DepositRecordDetainActivity_ViewBinding implements Unbinder {
  private DepositRecordDetainActivity target;

  @UiThread
  public DepositRecordDetainActivity_ViewBinding(DepositRecordDetainActivity target, View source) {
    this.target = target;

    target.vehicleHead = Utils.findRequiredViewAsType(source, R.id.vehicle_head, "field 'vehicleHead'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bankCard, "field 'bankCard'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.expireTime = Utils.findRequiredViewAsType(source, R.id.expireTime, "field 'expireTime'", TextView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.errorMsg, "field 'errorMsg'", TextView.class);
    target.expireLinear = Utils.findRequiredViewAsType(source, R.id.linear_expireTime, "field 'expireLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRecordDetainActivity target = this.target;
    // A second unbind on the same instance throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object may still be
    // referenced.
    target.vehicleHead = null;
    target.price = null;
    target.status = null;
    target.bankCard = null;
    target.createTime = null;
    target.expireTime = null;
    target.errorMsg = null;
    target.expireLinear = null;
  }
}
