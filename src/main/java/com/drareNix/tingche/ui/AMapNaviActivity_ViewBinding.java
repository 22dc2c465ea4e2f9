/*
 * ButterKnife binding for AMapNaviActivity. The constructor finds the required navi_view under
 * source and assigns it to mAMapNaviView. unbind clears that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.renmevik.tingche.R;

public class AMapNaviActivity_ViewBinding implements Unbinder {
  private AMapNaviActivity target;

  @UiThread
  public AMapNaviActivity_ViewBinding(AMapNaviActivity target, View source) {
    this.target = target;

    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMapNaviActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
  }
}
