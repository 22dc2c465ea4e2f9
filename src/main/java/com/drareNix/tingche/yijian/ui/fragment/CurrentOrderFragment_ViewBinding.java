/*
 * Binds CurrentOrderFragment's four layout views into its fields and can release them again. The
 * constructor looks each view up under the given root, and unbind nulls the same four fields.
 */
package com.drareNix.tingche.yijian.ui.fragment;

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

public class CurrentOrderFragment_ViewBinding implements Unbinder {
  private CurrentOrderFragment target;

  @UiThread
  public CurrentOrderFragment_ViewBinding(CurrentOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the root has no view with that id, or if the view there is not of the
    // given class, so the fragment's layout must keep all four.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentOrderFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mainLayout = null;
    target.viewStub = null;
    target.recyclerView = null;
  }
}
