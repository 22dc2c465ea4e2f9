/*
 * Butter Knife binding for ParkingRecordActivity: it fills the list view, the empty-state
 * container and its text from the layout, and clears them on unbind. A missing id or a view of
 * another type makes the lookup throw, naming the field.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.refresh.PullToRefreshListView;
import com.renmevik.tingche.R;

public class ParkingRecordActivity_ViewBinding implements Unbinder {
  private ParkingRecordActivity target;

  @UiThread
  public ParkingRecordActivity_ViewBinding(ParkingRecordActivity target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", PullToRefreshListView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    // defaultText is bound directly rather than through a ViewStub, so the layout must already
    // contain that id when binding runs.
    target.defaultText = Utils.findRequiredViewAsType(source, R.id.defaultText, "field 'defaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingRecordActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
    target.mainLayout = null;
    target.defaultText = null;
  }
}
