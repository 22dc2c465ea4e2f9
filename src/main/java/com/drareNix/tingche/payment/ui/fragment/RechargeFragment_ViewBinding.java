/*
 * Fills the recharge fragment's refresh layout, recycler view, main layout and view stub from its
 * inflated root, and clears them on unbind. The fragment calls ButterKnife.bind right after
 * inflating, which creates this object; initViews then relies on these fields being set. Each
 * lookup fails if the layout lacks the id or holds another view type there.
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

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mainLayout = null;
    target.viewStub = null;
  }
}
