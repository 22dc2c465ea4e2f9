/*
 * Butter Knife binding for ParkingReportActivity: the constructor fills four view fields and wires
 * the releasePark button to onViewClicked, and unbind clears the fields and removes that listener.
 * Each required lookup throws when the id is missing or the view has another type.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.library.easySwipeMenu.SwipeMenuRecyclerView;
import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;

public class ParkingReportActivity_ViewBinding implements Unbinder {
  private ParkingReportActivity target;

  /**
   * Keeps the button whose listener is set, so unbind can remove that listener later.
   */
  private View view2131624337;

  @UiThread
  public ParkingReportActivity_ViewBinding(final ParkingReportActivity target, View source) {
    this.target = target;

    View view;
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.releasePark, "method 'onViewClicked'");
    view2131624337 = view;
    // Butter Knife's debouncing listener drops further clicks until a re-enable posted to the main
    // thread has run, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuRecyclerView = null;
    target.mainLayout = null;
    target.viewStub = null;
    target.refreshLayout = null;

    // The listener holds the activity, so removing it stops the button from calling onViewClicked
    // after unbind.
    view2131624337.setOnClickListener(null);
    view2131624337 = null;
  }
}
