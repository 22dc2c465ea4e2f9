/*
 * Looks up the empty-state layout, refresh layout and list view by id in the fragment's view,
 * stores them in its fields, and clears them again on unbind. Unbinding twice throws, because the
 * first call drops the target before it nulls the three fields.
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

public class ParkingSharedFragment_ViewBinding implements Unbinder {
  private ParkingSharedFragment target;

  @UiThread
  public ParkingSharedFragment_ViewBinding(ParkingSharedFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail, so the inflated layout must provide
    // all three views.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingSharedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
