/*
 * Binds three views of the fragment's layout into its fields through Butter Knife's Utils and
 * clears them again in unbind.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;

public class ParkingOrderHistoryFragment_ViewBinding implements Unbinder {
  private ParkingOrderHistoryFragment target;

  @UiThread
  public ParkingOrderHistoryFragment_ViewBinding(ParkingOrderHistoryFragment target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingOrderHistoryFragment target = this.target;
    // A second unbind call throws, because the target reference is nulled just below on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
