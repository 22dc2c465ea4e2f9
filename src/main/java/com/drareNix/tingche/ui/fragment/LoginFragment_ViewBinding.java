/*
 * Binds LoginFragment's views by id and sends clicks on the forget and login views to
 * onViewClicked through debounced listeners; unbind undoes all of it. Each looked-up view must
 * exist in the layout with the expected type, or the lookup helpers throw.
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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View forgetView;
  private View loginBtnView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.userPwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'userPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBt, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBt, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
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
    LoginFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so that, after unbinding, the fragment and the views
    // no longer hold references to each other.
    target.username = null;
    target.userPwd = null;
    target.forget = null;
    target.loginBtn = null;

    forgetView.setOnClickListener(null);
    forgetView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
