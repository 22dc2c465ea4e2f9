/*
 * Connects a HeadViewHolder to the four text views in its row layout and later detaches them. The
 * constructor looks each view up by id under the given root and stores it in the matching holder
 * field. unbind clears the held reference first and then nulls every field, so it may run only
 * once per binding.
 */
package com.drareNix.tingche.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ParkingContentAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private ParkingContentAdapter.HeadViewHolder target;

  @UiThread
  public ParkingContentAdapter$HeadViewHolder_ViewBinding(ParkingContentAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view found is not a TextView,
    // naming the field in the message.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.parkingType = Utils.findRequiredViewAsType(source, R.id.parkingType, "field 'parkingType'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.parkingName = Utils.findRequiredViewAsType(source, R.id.parkingName, "field 'parkingName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingContentAdapter.HeadViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.parkingType = null;
    target.distance = null;
    target.parkingName = null;
  }
}
