/*
 * Binds RouteActivity's map view, text views and image buttons through ButterKnife and routes
 * debounced taps on the zoom-in, recenter and zoom-out views to onViewClicked(View). Those three
 * views have no field on the activity, so references to them are kept here for unbind to detach
 * their listeners. unbind nulls the six bound fields and the three references, and throws if it is
 * called again. The navigation and back buttons are only bound as fields here; RouteActivity
 * installs their listeners itself.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renmevik.tingche.R;

public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  /**
   * The only handles on the three map control views; the activity tells them apart by id in
   * onViewClicked.
   */
  private View touchAddView;
  private View comeCenterView;
  private View touchReduceView;

  @UiThread
  public RouteActivity_ViewBinding(RouteActivity target, View source) {
    this.target = target;

    View view;
    // mMapView has to be bound before RouteActivity calls onCreate on it in initData.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.cname = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'cname'", TextView.class);
    target.navButton = Utils.findRequiredViewAsType(source, R.id.btn_navigation, "field 'navButton'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.distance, "field 'length'", TextView.class);
    target.addressDetain = Utils.findRequiredViewAsType(source, R.id.addressDetain, "field 'addressDetain'", TextView.class);
    // The message names only the method, since this view is not stored on the activity; a missing
    // id still throws here.
    view = Utils.findRequiredView(source, R.id.touch_add, "method 'onViewClicked'");
    touchAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comeCenter, "method 'onViewClicked'");
    comeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.touch_reduce, "method 'onViewClicked'");
    touchReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped here; the map's own lifecycle is ended in
    // RouteActivity.onDestroy.
    target.mMapView = null;
    target.cname = null;
    target.navButton = null;
    target.backImage = null;
    target.length = null;
    target.addressDetain = null;

    // Listeners are detached before the references are dropped, since these views are reachable
    // only through these fields.
    touchAddView.setOnClickListener(null);
    touchAddView = null;
    comeCenterView.setOnClickListener(null);
    comeCenterView = null;
    touchReduceView.setOnClickListener(null);
    touchReduceView = null;
  }
}
