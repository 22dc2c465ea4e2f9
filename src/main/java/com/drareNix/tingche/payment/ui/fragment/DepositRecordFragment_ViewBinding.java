/*
 * Attaches the deposit list fragment's refresh layout, recycler view, main layout and view stub
 * from its inflated root to the fragment's fields, and clears them on unbind. ButterKnife.bind in
 * the fragment creates this object, so the fields are set before initViews uses them. emptyText is
 * not among them; the fragment fills it itself.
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

public class DepositRecordFragment_ViewBinding implements Unbinder {
  private DepositRecordFragment target;

  @UiThread
  public DepositRecordFragment_ViewBinding(DepositRecordFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRecordFragment target = this.target;
    // Only the first unbind succeeds; the target is dropped before its fields are nulled.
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
