/*
 * Attaches the fragment's empty-state layout, refresh layout and list view, found by id in its
 * inflated view, and later detaches them. unbind may run only once: it drops its own reference,
 * throwing if that is already gone, and then nulls the three fields so the fragment no longer
 * holds the views.
 */
package com.renmevik.tingche.bocking.ui.fragment;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;

public class ParkingOrderFragment_ViewBinding implements Unbinder {
  private ParkingOrderFragment target;

  @UiThread
  public ParkingOrderFragment_ViewBinding(ParkingOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
