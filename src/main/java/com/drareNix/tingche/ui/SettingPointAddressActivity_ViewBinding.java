/*
 * Connects SettingPointAddressActivity's annotated fields to views found by id under a source
 * view, and routes clicks on comeCenter and text_there to onViewClicked. The constructor looks up
 * and type-checks each view and keeps the two clickable ones, so unbind can detach their
 * listeners. unbind clears every field and may run only once.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renmevik.tingche.R;

public class SettingPointAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to refuse a second call.
   */
  private SettingPointAddressActivity target;

  private View comeCenterView;

  private View textThereView;

  @UiThread
  public SettingPointAddressActivity_ViewBinding(final SettingPointAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.pointImage = Utils.findRequiredViewAsType(source, R.id.pointImage, "field 'pointImage'", ImageView.class);
    // findRequiredView fails when the id is absent, and its message names both the field and the
    // method that need the view. castView checks the type separately because the same view also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.comeCenter, "field 'comeCenter' and method 'onViewClicked'");
    target.comeCenter = Utils.castView(view, R.id.comeCenter, "field 'comeCenter'", ImageView.class);
    comeCenterView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been reset,
    // so rapid repeated taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.adName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'adName'", TextView.class);
    target.adLocal = Utils.findRequiredViewAsType(source, R.id.address, "field 'adLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_there, "field 'textThere' and method 'onViewClicked'");
    target.textThere = Utils.castView(view, R.id.text_there, "field 'textThere'", TextView.class);
    textThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPointAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.pointImage = null;
    target.comeCenter = null;
    target.relative = null;
    target.adName = null;
    target.adLocal = null;
    target.textThere = null;
    target.loadingText = null;

    // Listeners are removed through the kept views, because the fields on target were just set to
    // null.
    comeCenterView.setOnClickListener(null);
    comeCenterView = null;
    textThereView.setOnClickListener(null);
    textThereView = null;
  }
}
