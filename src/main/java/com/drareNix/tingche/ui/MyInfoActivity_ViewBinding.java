/*
 * Connects MyInfoActivity's head, nick and phone fields to views found in source, and routes
 * clicks on seven views to target.onViewClicked. Each lookup goes through Utils.findRequired*,
 * which throws when an id is absent, so every listed id must exist in the layout. The clickable
 * views are kept in fields so that unbind can detach their listeners and null every reference,
 * which releases the activity.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it, and a second unbind call then throws
   * IllegalStateException.
   */
  private MyInfoActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its listener.
   */
  private View userLayoutView;
  private View phoneLayoutView;
  private View nickLayoutView;
  private View updateAccountView;
  private View updatePassView;
  private View updatePayPassView;
  private View exitView;

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. The matching field keeps a lasting reference to it.
    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nick'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userLayout, "method 'onViewClicked'");
    userLayoutView = view;
    // DebouncingOnClickListener drops a further click that arrives before the first has been
    // handled. Every click goes to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLayout, "method 'onViewClicked'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickLayout, "method 'onViewClicked'");
    nickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateAccount, "method 'onViewClicked'");
    updateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePass, "method 'onViewClicked'");
    updatePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePayPass, "method 'onViewClicked'");
    updatePayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field is nulled first, so a repeated call hits the guard and
    // throws.
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.nick = null;
    target.phone = null;

    // Removing each listener breaks the view's reference back to the activity through the
    // anonymous listener.
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    nickLayoutView.setOnClickListener(null);
    nickLayoutView = null;
    updateAccountView.setOnClickListener(null);
    updateAccountView = null;
    updatePassView.setOnClickListener(null);
    updatePassView = null;
    updatePayPassView.setOnClickListener(null);
    updatePayPassView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
