/*
 * Connects MainActivity's layout to its fields and click handling. The constructor looks up twelve
 * views into the target's fields. It attaches a debouncing click listener to eight views, and each
 * one forwards to target.onViewClicked, which must tell them apart by view id. The eight clickable
 * views are also kept here so unbind can detach their listeners. unbind sets the target's fields
 * to null and may run once, because a second call throws.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renmevik.tingche.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private MainActivity target;

  /**
   * Each view field here keeps one clickable view so unbind can remove its listener, including the
   * three views that have no field on the target.
   */
  private View viewComeCenter;

  private View viewTraffic;

  private View viewClassify;

  private View viewTitle;

  private View viewEtcBtn;

  private View viewMenuUser;

  private View viewParkingPayment;

  private View viewSearchPark;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong type throws at once, with the
   * quoted description naming the field, so the layout and these lookups must stay in step.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", RelativeLayout.class);
    // Looked up as a plain View first because the same view is both cast into the target field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.comeCenter, "field 'comeCenter' and method 'onViewClicked'");
    target.comeCenter = Utils.castView(view, R.id.comeCenter, "field 'comeCenter'", ImageView.class);
    viewComeCenter = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // next main-thread turn, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic, "field 'traffic' and method 'onViewClicked'");
    target.traffic = Utils.castView(view, R.id.traffic, "field 'traffic'", ImageView.class);
    viewTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", FrameLayout.class);
    target.parkingFrameLayout = Utils.findRequiredViewAsType(source, R.id.parkingFrameLayout, "field 'parkingFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onViewClicked'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", ImageView.class);
    viewClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.leftMenu, "field 'leftMenu'", RelativeLayout.class);
    // This id comes from the support library's R class, not the app's, so the layout must use that
    // same id for the title.
    view = Utils.findRequiredView(source, android.support.v4.R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, android.support.v4.R.id.title, "field 'title'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.advertLayout = Utils.findRequiredViewAsType(source, R.id.advertLayout, "field 'advertLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.etcBtn, "field 'etcBtn' and method 'onViewClicked'");
    target.etcBtn = Utils.castView(view, R.id.etcBtn, "field 'etcBtn'", ImageView.class);
    viewEtcBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'frameLayout'", FrameLayout.class);
    // menu_user, parkingPayment and searchPark get only a click listener, and the target has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.menu_user, "method 'onViewClicked'");
    viewMenuUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingPayment, "method 'onViewClicked'");
    viewParkingPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchPark, "method 'onViewClicked'");
    viewSearchPark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields after they were
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the activity from holding views once the binding is
    // released.
    target.mMapView = null;
    target.mapLayout = null;
    target.comeCenter = null;
    target.traffic = null;
    target.searchLayout = null;
    target.parkingFrameLayout = null;
    target.classify = null;
    target.leftMenu = null;
    target.title = null;
    target.advertLayout = null;
    target.etcBtn = null;
    target.frameLayout = null;

    // Detaching each listener stops the views from calling back into the released target.
    viewComeCenter.setOnClickListener(null);
    viewComeCenter = null;
    viewTraffic.setOnClickListener(null);
    viewTraffic = null;
    viewClassify.setOnClickListener(null);
    viewClassify = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewEtcBtn.setOnClickListener(null);
    viewEtcBtn = null;
    viewMenuUser.setOnClickListener(null);
    viewMenuUser = null;
    viewParkingPayment.setOnClickListener(null);
    viewParkingPayment = null;
    viewSearchPark.setOnClickListener(null);
    viewSearchPark = null;
  }
}
