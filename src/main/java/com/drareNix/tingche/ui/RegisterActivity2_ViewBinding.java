/*
 * Binds RegisterActivity2's three input fields and register view through ButterKnife and sends
 * debounced taps on the register view to the activity's no-argument onViewClicked. On unbind it
 * nulls those four fields and removes the listener, and a second unbind call throws.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class RegisterActivity2_ViewBinding implements Unbinder {
  private RegisterActivity2 target;

  /**
   * Held only so unbind can remove the click listener from the register view.
   */
  private View registerView;

  @UiThread
  public RegisterActivity2_ViewBinding(RegisterActivity2 target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.paypswd = Utils.findRequiredViewAsType(source, R.id.paypswd, "field 'paypswd'", EditText.class);
    // The register view is both stored on the target and given a listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.password = null;
    target.paypswd = null;
    target.register = null;

    registerView.setOnClickListener(null);
    registerView = null;
  }
}
