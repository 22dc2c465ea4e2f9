/*
 * Connects ChangePhoneActivity to its layout. Both text inputs are looked up and stored in the
 * activity. The submit button and the code view are each stored and given a listener that forwards
 * clicks to the activity's onViewClicked. unbind may run once: it nulls the four fields and
 * detaches both listeners, so the views no longer reach the activity.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewLoginbtn;

  private View viewCode;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.userpwd = Utils.findRequiredViewAsType(source, R.id.userpwd, "field 'userpwd'", EditText.class);
    View view;
    // One lookup serves as both field and click source; castView then checks the type, so a wrong
    // view class in the layout throws here.
    view = Utils.findRequiredView(source, R.id.loginbtn, "field 'loginbtn' and method 'onViewClicked'");
    target.loginbtn = Utils.castView(view, R.id.loginbtn, "field 'loginbtn'", Button.class);
    viewLoginbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    viewCode = view;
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
    ChangePhoneActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind throws instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.userpwd = null;
    target.loginbtn = null;
    target.code = null;

    viewLoginbtn.setOnClickListener(null);
    viewLoginbtn = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
  }
}
