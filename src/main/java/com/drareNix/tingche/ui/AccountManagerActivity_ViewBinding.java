/*
 * ButterKnife binding for AccountManagerActivity. The constructor finds the three required rows,
 * assigns the two LinearLayout fields, and gives each row a click listener that forwards to
 * onViewClicked. Each row's view is kept here so unbind can remove its listener. unbind clears the
 * target's fields and these references, and throws if called a second time.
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

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  private View updateAccountView;

  private View updatePassView;

  private View updatePayPassView;

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.updateAccount, "field 'updateAccount' and method 'onViewClicked'");
    target.updateAccount = Utils.castView(view, R.id.updateAccount, "field 'updateAccount'", LinearLayout.class);
    updateAccountView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePass, "field 'updatePass' and method 'onViewClicked'");
    target.updatePass = Utils.castView(view, R.id.updatePass, "field 'updatePass'", LinearLayout.class);
    updatePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pay-password row is looked up only for its click handler, so no target field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.updatePayPass, "method 'onViewClicked'");
    updatePayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateAccount = null;
    target.updatePass = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the released activity.
    updateAccountView.setOnClickListener(null);
    updateAccountView = null;
    updatePassView.setOnClickListener(null);
    updatePassView = null;
    updatePayPassView.setOnClickListener(null);
    updatePayPassView = null;
  }
}
