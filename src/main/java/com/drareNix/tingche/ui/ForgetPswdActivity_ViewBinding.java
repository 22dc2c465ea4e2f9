/*
 * Binds nine view fields of ForgetPswdActivity. The confirm view and the three eye icons send
 * clicks to its single onClick through debouncing listeners, and each of these four views is kept
 * for unbind. unbind nulls every field, detaches the four listeners, and throws if it is called a
 * second time. oldLine is bound as a plain View with no cast, matching its field type.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ForgetPswdActivity_ViewBinding implements Unbinder {
  private ForgetPswdActivity target;

  private View confirmView;
  private View seeOldView;
  private View seeNewView;
  private View seeNewAgainView;

  @UiThread
  public ForgetPswdActivity_ViewBinding(ForgetPswdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the layout lacks the id or the
    // view has another type. All nine fields must therefore exist in activity_modify_password.
    target.oldpswd = Utils.findRequiredViewAsType(source, R.id.oldpswd, "field 'oldpswd'", EditText.class);
    target.newPswd = Utils.findRequiredViewAsType(source, R.id.newPswd, "field 'newPswd'", EditText.class);
    target.newAgin = Utils.findRequiredViewAsType(source, R.id.newAgin, "field 'newAgin'", EditText.class);
    // For clickable views the lookup and cast are split so one view reference serves the field,
    // the listener, and the later detach in unbind.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field's type is View, so the found view is assigned directly without castView.
    target.oldLine = Utils.findRequiredView(source, R.id.oldLine, "field 'oldLine'");
    view = Utils.findRequiredView(source, R.id.seeOld, "field 'seeOld' and method 'onClick'");
    target.seeOld = Utils.castView(view, R.id.seeOld, "field 'seeOld'", ImageView.class);
    seeOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeNew, "field 'seeNew' and method 'onClick'");
    target.seeNew = Utils.castView(view, R.id.seeNew, "field 'seeNew'", ImageView.class);
    seeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeNewAgain, "field 'seeNewAgain' and method 'onClick'");
    target.seeNewAgain = Utils.castView(view, R.id.seeNewAgain, "field 'seeNewAgain'", ImageView.class);
    seeNewAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // oldLayout is bound last, but initData runs only after this constructor, so its visibility
    // change has every field available.
    target.oldLayout = Utils.findRequiredViewAsType(source, R.id.oldLayout, "field 'oldLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPswdActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldpswd = null;
    target.newPswd = null;
    target.newAgin = null;
    target.confirm = null;
    target.oldLine = null;
    target.seeOld = null;
    target.seeNew = null;
    target.seeNewAgain = null;
    target.oldLayout = null;

    // The four detaches match the four listeners set in the constructor. Views bound without a
    // listener need only their field set to null.
    confirmView.setOnClickListener(null);
    confirmView = null;
    seeOldView.setOnClickListener(null);
    seeOldView = null;
    seeNewView.setOnClickListener(null);
    seeNewView = null;
    seeNewAgainView.setOnClickListener(null);
    seeNewAgainView = null;
  }
}
