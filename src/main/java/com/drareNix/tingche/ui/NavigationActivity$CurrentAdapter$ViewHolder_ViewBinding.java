/*
 * Fills the list row holder's single TextView from a row view and empties it on unbind. The
 * holder's own constructor triggers this binding once for each inflated row. unbind works only
 * once and throws if target was already cleared.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class NavigationActivity$CurrentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationActivity.CurrentAdapter.ViewHolder target;

  @UiThread
  public NavigationActivity$CurrentAdapter$ViewHolder_ViewBinding(NavigationActivity.CurrentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the row layout has no select_goLoad view.
    target.select_goLoad = Utils.findRequiredViewAsType(source, R.id.select_goLoad, "field 'select_goLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity.CurrentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_goLoad = null;
  }
}
