/*
 * Looks up each child view of one parking-space cell by id in the cell's root view and stores it
 * in the matching holder field, then drops those references again on unbind. The constructor must
 * run before unbind. Each binding can be released only once, because a second unbind throws.
 */
package com.drareNix.tingche.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ParkingSpaceFigureAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private ParkingSpaceFigureAdapter.ViewHolder target;

  @UiThread
  public ParkingSpaceFigureAdapter$ViewHolder_ViewBinding(ParkingSpaceFigureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. So
    // the item layout must contain all six views.
    target.carImage = Utils.findRequiredViewAsType(source, R.id.carImage, "field 'carImage'", ImageView.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", TextView.class);
    target.charging = Utils.findRequiredViewAsType(source, R.id.charging, "field 'charging'", ImageView.class);
    target.shared = Utils.findRequiredViewAsType(source, R.id.shared, "field 'shared'", ImageView.class);
    target.geomagnetic = Utils.findRequiredViewAsType(source, R.id.geomagnetic, "field 'geomagnetic'", ImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingSpaceFigureAdapter.ViewHolder target = this.target;
    // Clearing the target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImage = null;
    target.carNo = null;
    target.charging = null;
    target.shared = null;
    target.geomagnetic = null;
    target.parentLayout = null;
  }
}
