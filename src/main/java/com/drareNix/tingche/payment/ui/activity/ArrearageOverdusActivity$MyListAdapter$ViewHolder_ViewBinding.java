/*
 * Looks up the five TextViews of a list row by id and stores them into the given ViewHolder's
 * fields, and unbind drops the holder and nulls those fields again.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class ArrearageOverdusActivity$MyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArrearageOverdusActivity.MyListAdapter.ViewHolder holder;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view is not a TextView, so the row layout must hold all five ids.
   */
  @UiThread
  public ArrearageOverdusActivity$MyListAdapter$ViewHolder_ViewBinding(ArrearageOverdusActivity.MyListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.parkingName = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'parkingName'", TextView.class);
    holder.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    holder.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    holder.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    holder.exchangeType = Utils.findRequiredViewAsType(source, R.id.exchange_type, "field 'exchangeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearageOverdusActivity.MyListAdapter.ViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws, so each binding can be cleared only
    // once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.parkingName = null;
    holder.code = null;
    holder.startTime = null;
    holder.endTime = null;
    holder.exchangeType = null;
  }
}
