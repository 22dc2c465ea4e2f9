/*
 * Binds SettingPaymentActivity's title, password view, button row and input pad. Taps on confirm
 * and forget go to its onViewClicked through debouncing listeners. The title id comes from the
 * support library's R imported here; every other id is qualified with the app's R. unbind nulls
 * the activity fields and removes both listeners, and a second call throws.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.PayPwdView;
import com.renmevik.base.widgets.PwdInputMethodView;

public class SettingPaymentActivity_ViewBinding implements Unbinder {
  private SettingPaymentActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's confirm and forget fields are
   * nulled.
   */
  private View confirmView;
  private View forgetView;

  @UiThread
  public SettingPaymentActivity_ViewBinding(SettingPaymentActivity target, View source) {
    this.target = target;

    // The plain R here is android.support.v4.R, which matches the id in the activity's title
    // annotation.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.payPwdView = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.payPwdView, "field 'payPwdView'", PayPwdView.class);
    View view;
    view = Utils.findRequiredView(source, com.renmevik.tingche.R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, com.renmevik.tingche.R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renmevik.tingche.R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, com.renmevik.tingche.R.id.forget, "field 'forget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As above, each lookup fails with the quoted description if the view is missing or has
    // another type.
    target.buttonLayout = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
    target.inputMethodView = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.inputMethodView, "field 'inputMethodView'", PwdInputMethodView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.payPwdView = null;
    target.confirm = null;
    target.forget = null;
    target.buttonLayout = null;
    target.inputMethodView = null;

    // The listeners are removed before the references are dropped, since these fields are the only
    // way to reach the views here.
    confirmView.setOnClickListener(null);
    confirmView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
