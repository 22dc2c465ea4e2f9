/*
 * Wires CurrentCouponFragment's refresh layout, coupon list, empty-state container and view stub
 * by id, and unbind nulls them. One instance is made each time the fragment binds its inflated
 * root view.
 */
package com.drareNix.tingche.payment.ui.fragment;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;

public class CurrentCouponFragment_ViewBinding implements Unbinder {
  private CurrentCouponFragment target;

  @UiThread
  public CurrentCouponFragment_ViewBinding(CurrentCouponFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is absent or the view has the wrong type, naming the
    // field, so the shared layout must provide all four views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCouponFragment target = this.target;
    // The binding can be cleared only once, because target is nulled on the first call and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mainLayout = null;
    target.viewStub = null;
  }
}
