/*
 * Binds the views of MyVehicleActivity's layout onto its fields and later clears them. The
 * constructor looks up each required view in source by id and casts it to the field's type. unbind
 * nulls the same five fields and can run only once, because a second call finds target already
 * null and throws.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;

public class MyVehicleActivity_ViewBinding implements Unbinder {
  private MyVehicleActivity target;

  @UiThread
  public MyVehicleActivity_ViewBinding(MyVehicleActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVehicleActivity target = this.target;
    // Clearing target before the fields makes the binding single-use, so a repeated unbind fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.viewStub = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.add = null;
  }
}
