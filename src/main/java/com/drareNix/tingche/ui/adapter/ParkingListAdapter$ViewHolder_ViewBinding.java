/*
 * Attaches nine views of a ParkingListAdapter row to its ViewHolder and clears them on unbind.
 * title and time are looked up with ids from android.support.v4.R, which is imported here as R.
 * The other fields use the app's own R, written out in full. The holder's annotations use the same
 * two sources, so both must agree with the item layout. unbind nulls the holder reference first
 * and then each field.
 */
package com.drareNix.tingche.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ParkingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParkingListAdapter.ViewHolder target;

  @UiThread
  public ParkingListAdapter$ViewHolder_ViewBinding(ParkingListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // From here on, every id comes from the app's resources rather than from the imported
    // support-library R.
    target.number = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.number, "field 'number'", TextView.class);
    target.numberAll = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.numberAll, "field 'numberAll'", TextView.class);
    target.parkingLayout = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.parkingLayout, "field 'parkingLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.price, "field 'price'", TextView.class);
    // The id distances feeds the field distance.
    target.distance = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.distances, "field 'distance'", TextView.class);
    // view_line is fetched as a plain View without a class check, matching its declared type.
    target.view_line = Utils.findRequiredView(source, com.renmevik.tingche.R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingListAdapter.ViewHolder target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.number = null;
    target.numberAll = null;
    target.parkingLayout = null;
    target.address = null;
    target.price = null;
    target.distance = null;
    target.view_line = null;
  }
}
