/*
 * Binds the address and trafficNumber views of a ParkingAdvertFragment layout and sends clicks on
 * four tiles to its onViewClick method. The tile views are kept in fields only so that unbind can
 * remove their listeners. unbind clears the fragment's fields and listeners once, and a second
 * call throws IllegalStateException.
 */
package com.drareNix.tingche.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ParkingAdvertFragment_ViewBinding implements Unbinder {
  private ParkingAdvertFragment target;

  private View parkListView;

  private View destAddressView;

  private View bikeSystemView;

  private View ownerServiceView;

  @UiThread
  public ParkingAdvertFragment_ViewBinding(final ParkingAdvertFragment target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.trafficNumber = Utils.findRequiredViewAsType(source, R.id.trafficNumber, "field 'trafficNumber'", TextView.class);
    // Only a click handler is bound here, with no field. The text names just the method in the
    // error raised when the id is missing.
    parkListView = Utils.findRequiredView(source, R.id.parkList, "method 'onViewClick'");
    // Each tile gets its own debouncing listener, and all of them call the same onViewClick, which
    // tells them apart by view id.
    parkListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    destAddressView = Utils.findRequiredView(source, R.id.destAddress, "method 'onViewClick'");
    destAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    bikeSystemView = Utils.findRequiredView(source, R.id.bikeSystem, "method 'onViewClick'");
    bikeSystemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    ownerServiceView = Utils.findRequiredView(source, R.id.ownerService, "method 'onViewClick'");
    ownerServiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingAdvertFragment target = this.target;
    // target is nulled first, so any later unbind call fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.trafficNumber = null;

    // Detaching the listeners releases their hold on the fragment. The stored views are then
    // dropped.
    parkListView.setOnClickListener(null);
    parkListView = null;
    destAddressView.setOnClickListener(null);
    destAddressView = null;
    bikeSystemView.setOnClickListener(null);
    bikeSystemView = null;
    ownerServiceView.setOnClickListener(null);
    ownerServiceView = null;
  }
}
