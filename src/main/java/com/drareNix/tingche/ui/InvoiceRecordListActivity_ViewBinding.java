/*
 * Binds the list activity's refresh list, empty-state layout and empty-state text from the given
 * root, and nulls them again on unbind. All three views are required, so the layout must contain
 * the default text. A second unbind throws IllegalStateException.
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

public class InvoiceRecordListActivity_ViewBinding implements Unbinder {
  private InvoiceRecordListActivity target;

  @UiThread
  public InvoiceRecordListActivity_ViewBinding(InvoiceRecordListActivity target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", PullToRefreshListView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.defaultText = Utils.findRequiredViewAsType(source, R.id.defaultText, "field 'defaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceRecordListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
    target.mainLayout = null;
    target.defaultText = null;
  }
}
