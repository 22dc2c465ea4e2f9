/*
 * Binds the name field and save button of ModifyAutographActivity and routes debounced save clicks
 * to onViewClicked. The constructor throws if either view is missing or of the wrong type. unbind
 * clears both fields and detaches the listener, and a second unbind throws.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ModifyAutographActivity_ViewBinding implements Unbinder {
  private ModifyAutographActivity target;

  /**
   * Kept so unbind can detach the listener after the target's sava field is cleared.
   */
  private View viewSava;

  @UiThread
  public ModifyAutographActivity_ViewBinding(final ModifyAutographActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sava, "field 'sava' and method 'onViewClicked'");
    target.sava = Utils.castView(view, R.id.sava, "field 'sava'", Button.class);
    viewSava = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAutographActivity target = this.target;
    // A repeated unbind throws here instead of touching the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.sava = null;

    viewSava.setOnClickListener(null);
    viewSava = null;
  }
}
