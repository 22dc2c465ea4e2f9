/*
 * Binds VerificationOldPswd's six view fields from source and sends clicks on confirm and forget
 * to its onViewClicked. It keeps those two views so unbind can remove their listeners. unbind
 * clears all six fields and both listeners, and throws if called a second time.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.PayPwdView;
import com.renmevik.base.widgets.PwdInputMethodView;

public class VerificationOldPswd_ViewBinding implements Unbinder {
  private VerificationOldPswd target;

  private View viewConfirm;

  private View viewForget;

  @UiThread
  public VerificationOldPswd_ViewBinding(final VerificationOldPswd target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.payPwdView = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.payPwdView, "field 'payPwdView'", PayPwdView.class);
    // confirm is both a field and a click target, so it is found once as a plain View, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, com.renmevik.tingche.R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, com.renmevik.tingche.R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    // Debounced, so a fast double tap on confirm sends one verification request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renmevik.tingche.R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, com.renmevik.tingche.R.id.forget, "field 'forget'", TextView.class);
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonLayout = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
    target.inputMethodView = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.inputMethodView, "field 'inputMethodView'", PwdInputMethodView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationOldPswd target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.payPwdView = null;
    target.confirm = null;
    target.forget = null;
    target.buttonLayout = null;
    target.inputMethodView = null;

    // The listeners capture target, so removing them breaks the link from the views back to the
    // activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
  }
}
