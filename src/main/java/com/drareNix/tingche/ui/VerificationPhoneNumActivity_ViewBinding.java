/*
 * Binds VerificationPhoneNumActivity's code input, code button and confirm button from source, and
 * sends debounced clicks on the last two to onViewClicked. The two clickable views are kept in
 * their own fields so unbind can remove their listeners. unbind also nulls the three activity
 * fields and throws if run twice.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class VerificationPhoneNumActivity_ViewBinding implements Unbinder {
  private VerificationPhoneNumActivity target;

  private View viewCode;

  private View viewConfirm;

  @UiThread
  public VerificationPhoneNumActivity_ViewBinding(final VerificationPhoneNumActivity target,
      View source) {
    this.target = target;

    View view;
    target.verificationcode = Utils.findRequiredViewAsType(source, R.id.verificationcode, "field 'verificationcode'", EditText.class);
    // code serves both as a TextView field for the timer's text and as a click target, so one
    // lookup covers both uses.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    viewConfirm = view;
    // Debouncing means a quick double tap on confirm produces one submit request.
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
    VerificationPhoneNumActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationcode = null;
    target.code = null;
    target.confirm = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
