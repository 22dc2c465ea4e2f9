/*
 * Binds the six view fields of ForgetPswd2Activity from the source hierarchy. The code and submit
 * views are sent to its onClick through debouncing listeners. The constructor must run before the
 * activity touches any bound field. unbind reverses everything and works only once, because it
 * clears target and a second call then throws. codeView and tvModifyPasswordView are kept only so
 * unbind can detach their listeners.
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

public class ForgetPswd2Activity_ViewBinding implements Unbinder {
  private ForgetPswd2Activity target;

  private View codeView;
  private View tvModifyPasswordView;

  @UiThread
  public ForgetPswd2Activity_ViewBinding(ForgetPswd2Activity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.codeNum = Utils.findRequiredViewAsType(source, R.id.codeNum, "field 'codeNum'", EditText.class);
    // The lookup and cast are split so the same view object can be stored in a field, given a
    // listener, and kept for unbind. A missing id or wrong type makes the required lookup fail,
    // with a message naming the field.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onClick'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    codeView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another. Both
    // clickable views forward to the single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newPswd = Utils.findRequiredViewAsType(source, R.id.newPswd, "field 'newPswd'", EditText.class);
    target.newAgin = Utils.findRequiredViewAsType(source, R.id.newAgin, "field 'newAgin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modifyPassword, "field 'tvModifyPassword' and method 'onClick'");
    target.tvModifyPassword = Utils.castView(view, R.id.tv_modifyPassword, "field 'tvModifyPassword'", TextView.class);
    tvModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPswd2Activity target = this.target;
    // Clearing target first turns any later unbind into an IllegalStateException instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.codeNum = null;
    target.code = null;
    target.newPswd = null;
    target.newAgin = null;
    target.tvModifyPassword = null;

    // Removing the listeners drops their references to the activity held in the anonymous classes.
    codeView.setOnClickListener(null);
    codeView = null;
    tvModifyPasswordView.setOnClickListener(null);
    tvModifyPasswordView = null;
  }
}
