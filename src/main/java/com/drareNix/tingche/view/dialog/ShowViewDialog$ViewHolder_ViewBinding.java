/*
 * Binds the title view of a plain ShowViewDialog.ViewHolder row in the constructor and sets it
 * back to null on unbind, which can run only once per binding.
 */
package com.drareNix.tingche.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowViewDialog$ViewHolder_ViewBinding implements Unbinder {
  private ShowViewDialog.ViewHolder target;

  @UiThread
  public ShowViewDialog$ViewHolder_ViewBinding(ShowViewDialog.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowViewDialog.ViewHolder target = this.target;
    // this.target is cleared before the field, so a repeated call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
