/*
 * ButterKnife binding for BeltIconTextView: the constructor finds the three children by id in
 * source and stores them in the target's fields, and unbind clears those fields.
 */
package com.drareNix.tingche.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.common.R;
import com.renmevik.base.widgets.IconfontTextView;

public class BeltIconTextView_ViewBinding implements Unbinder {
  private BeltIconTextView target;

  @UiThread
  public BeltIconTextView_ViewBinding(BeltIconTextView target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; the text names the field in that error.
    target.iconFont = Utils.findRequiredViewAsType(source, R.id.iconFont, "field 'iconFont'", IconfontTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeltIconTextView target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFont = null;
    target.titleView = null;
    target.iconLayout = null;
  }
}
