/*
 * Binds the progress row, grid, placeholder text and relative-layout container of a
 * SpaceFigureHolder to views inside its row, and releases them on unbind. Each field receives the
 * view with the same-named id, checked against the field's declared class. unbind can run once,
 * after which the holder's fields are null.
 */
package com.drareNix.tingche.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.MyGridView;
import com.renmevik.tingche.R;

public class ParkingContentAdapter$SpaceFigureHolder_ViewBinding implements Unbinder {
  private ParkingContentAdapter.SpaceFigureHolder target;

  @UiThread
  public ParkingContentAdapter$SpaceFigureHolder_ViewBinding(ParkingContentAdapter.SpaceFigureHolder target,
      View source) {
    this.target = target;

    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", LinearLayout.class);
    // The grid is looked up as MyGridView, so the layout must hold that class under this id or the
    // lookup throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.defaultText = Utils.findRequiredViewAsType(source, R.id.defaultText, "field 'defaultText'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingContentAdapter.SpaceFigureHolder target = this.target;
    // Guards against a second unbind; the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.gridView = null;
    target.defaultText = null;
    target.relativeLayout = null;
  }
}
