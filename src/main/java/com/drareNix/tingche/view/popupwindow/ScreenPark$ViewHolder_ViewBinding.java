/*
 * Fills a ScreenPark.ViewHolder's title and icon fields from views found under a source view, and
 * sets them back to null on unbind.
 */
package com.drareNix.tingche.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.base.widgets.IconfontTextView;

public class ScreenPark$ViewHolder_ViewBinding implements Unbinder {
  private ScreenPark.ViewHolder target;

  @UiThread
  public ScreenPark$ViewHolder_ViewBinding(ScreenPark.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is absent or not of the given type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", IconfontTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ScreenPark.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps no hold on the
    // holder.
    this.target = null;

    target.title = null;
    target.icon = null;
  }
}
