/*
 * Links a payment record row holder to its seven views, finding each one inside source by id and
 * type and writing it into the holder's fields. unbind clears the holder reference and nulls every
 * field, and throws if the bindings were already cleared.
 */
package com.drareNix.tingche.depositlibrary.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class CurrentPaymentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrentPaymentRecordAdapter.ViewHolder target;

  @UiThread
  public CurrentPaymentRecordAdapter$ViewHolder_ViewBinding(CurrentPaymentRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.plateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.durationTime = Utils.findRequiredViewAsType(source, R.id.duration_time, "field 'durationTime'", TextView.class);
    target.surplusDay = Utils.findRequiredViewAsType(source, R.id.surplus_day, "field 'surplusDay'", TextView.class);
    // Unlike the text fields, the delete icon must be an ImageView and the menu container a
    // LinearLayout, or the lookup throws.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    // The holder's constructor reads this container's layout params right after binding, so the
    // field has to be set here first.
    target.mMenuView = Utils.findRequiredViewAsType(source, R.id.mMenuView, "field 'mMenuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentPaymentRecordAdapter.ViewHolder target = this.target;
    // Guards against clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plateNumber = null;
    target.totalPrice = null;
    target.startTime = null;
    target.durationTime = null;
    target.surplusDay = null;
    target.delete = null;
    target.mMenuView = null;
  }
}
