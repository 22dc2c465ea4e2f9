package com.drareNix.tingche.yijian.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.drareNix.tingche.yijian.ResourceIds;

/**
 * Writes directly into the fragment's package-private fields, so they must stay non-private. A
 * missing view or one of another type makes the lookup throw.
 */
public class CurrentOrderFragment_ViewBinding implements Unbinder {
  private CurrentOrderFragment target;

  @UiThread
  public CurrentOrderFragment_ViewBinding(CurrentOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, ResourceIds.FragmentIds.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, ResourceIds.FragmentIds.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, ResourceIds.FragmentIds.view_stub, "field 'viewStub'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, ResourceIds.FragmentIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentOrderFragment target = this.target;
    // A second unbind throws because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mainLayout = null;
    target.viewStub = null;
    target.recyclerView = null;
  }
}
