/*
 * Binds SettingActivity's cache label and its six clickable rows from a root view. Every row's
 * taps go to the activity's onViewClicked through debouncing listeners. Each clickable view is
 * also kept in its own field, so unbind can detach its listener after the activity fields are
 * nulled. A second unbind throws.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only for unbind, which nulls the activity's own fields before it removes the listeners.
   */
  private View clearView;
  private View customerServiceView;
  private View newVersionView;
  private View aboutView;
  private View managerView;
  private View helpView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    // Reused for each clickable row: it holds the view found for one id while that view is cast,
    // stored and given its listener.
    View view;
    // The description names both the field and the method, so a missing view reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", LinearLayout.class);
    clearView = view;
    // The debouncing listener ignores repeat taps in quick succession, so one quick double tap on
    // clear opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows share this one handler, which tells them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerService, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customerService, "field 'customerService'", LinearLayout.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newVersion, "field 'newVersion' and method 'onViewClicked'");
    target.newVersion = Utils.castView(view, R.id.newVersion, "field 'newVersion'", LinearLayout.class);
    newVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager, "field 'manager' and method 'onViewClicked'");
    target.manager = Utils.castView(view, R.id.manager, "field 'manager'", LinearLayout.class);
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated call finds target already null, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cache = null;
    target.clear = null;
    target.customerService = null;
    target.newVersion = null;
    target.about = null;
    target.manager = null;
    target.help = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    clearView.setOnClickListener(null);
    clearView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    newVersionView.setOnClickListener(null);
    newVersionView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
