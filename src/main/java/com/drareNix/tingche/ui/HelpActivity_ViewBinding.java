/*
 * Attaches HelpActivity to its inflated layout. The constructor finds three required rows under
 * source, writes them into the activity's fields and gives each a click listener that forwards to
 * HelpActivity.onClick, keeping its own reference to each row. unbind later uses those references
 * to detach the listeners and nulls the activity fields, and it may run only once per binding.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity's own fields are cleared
   * separately.
   */
  private View helpView;
  private View payModeView;
  private View customerServiceView;

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when the id is absent from source, so a
    // layout without this row fails when binding instead of on a later click.
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payMode, "field 'payMode' and method 'onClick'");
    target.payMode = Utils.castView(view, R.id.payMode, "field 'payMode'", LinearLayout.class);
    payModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerService, "field 'customerService' and method 'onClick'");
    target.customerService = Utils.castView(view, R.id.customerService, "field 'customerService'", LinearLayout.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help = null;
    target.payMode = null;
    target.customerService = null;

    // Detaching the listeners drops the anonymous classes that hold the final target, so the views
    // stop referencing the activity.
    helpView.setOnClickListener(null);
    helpView = null;
    payModeView.setOnClickListener(null);
    payModeView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
