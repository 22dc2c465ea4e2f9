/*
 * Assigns the plate text and the delete, approval and payment icons of one vehicle row to
 * ViewHolder fields, throwing if any id is missing from source. unbind nulls those fields, and a
 * second call throws IllegalStateException.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class MyVehicleActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Its null value marks the bindings as cleared.
   */
  private MyVehicleActivity.CurrencyAdapter.ViewHolder target;

  @UiThread
  public MyVehicleActivity$CurrencyAdapter$ViewHolder_ViewBinding(
      MyVehicleActivity.CurrencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.approvePlat = Utils.findRequiredViewAsType(source, R.id.vehicle_approve_plat, "field 'approvePlat'", ImageView.class);
    target.paymentPlat = Utils.findRequiredViewAsType(source, R.id.monthly_payment_plat, "field 'paymentPlat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVehicleActivity.CurrencyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the guard instead of writing to a
    // released holder.
    this.target = null;

    target.plate = null;
    target.delete = null;
    target.approvePlat = null;
    target.paymentPlat = null;
  }
}
