/*
 * Binds the views of a marker-style list row to the fields of a ShowViewDialog.MarkerStyleHolder,
 * and clears them again on unbind. The constructor fills all six fields from the given row view at
 * once, and each binding can be unbound only once.
 */
package com.drareNix.tingche.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowViewDialog$MarkerStyleHolder_ViewBinding implements Unbinder {
  private ShowViewDialog.MarkerStyleHolder target;

  @UiThread
  public ShowViewDialog$MarkerStyleHolder_ViewBinding(ShowViewDialog.MarkerStyleHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class; the quoted
    // field name goes into the error raised when the view is missing or has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.parkMarker = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.parkMarker, "field 'parkMarker'", ConstraintLayout.class);
    target.total = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.total, "field 'total'", TextView.class);
    target.rmb = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.rmb, "field 'rmb'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.priceText, "field 'priceText'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowViewDialog.MarkerStyleHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.parkMarker = null;
    target.total = null;
    target.rmb = null;
    target.priceText = null;
    target.content = null;
  }
}
