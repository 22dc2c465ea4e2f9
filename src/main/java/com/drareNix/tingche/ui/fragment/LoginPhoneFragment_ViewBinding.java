/*
 * Binds the views of a LoginPhoneFragment layout to that fragment's fields and sends clicks on
 * three of them to its onViewClicked method. The constructor looks up each view by id, casts it to
 * the field's type, and keeps the clickable views in its own fields. unbind later clears both the
 * fragment's fields and those listeners. A second unbind call throws IllegalStateException,
 * because the first call nulls target.
 */
package com.drareNix.tingche.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class LoginPhoneFragment_ViewBinding implements Unbinder {
  private LoginPhoneFragment target;

  /**
   * Clickable views are kept here, and not only in the fragment, so that unbind can still detach
   * their listeners after the fragment's fields are cleared.
   */
  private View codeView;

  private View agreementView;

  private View loginBtnView;

  @UiThread
  public LoginPhoneFragment_ViewBinding(final LoginPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    // The userPwd field is filled from the view with id verifyCode.
    target.userPwd = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'userPwd'", EditText.class);
    // findRequiredView throws if the id is absent from source. The text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeView = view;
    // The debouncing listener drops a further tap while an earlier one is still pending, so rapid
    // taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBt, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBt, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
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
    LoginPhoneFragment target = this.target;
    // A null target means unbind has already run, so the views are not released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.userPwd = null;
    target.code = null;
    target.agreement = null;
    target.loginBtn = null;

    // Removing the listeners stops each view from keeping the fragment reachable through the
    // anonymous listener classes.
    codeView.setOnClickListener(null);
    codeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
