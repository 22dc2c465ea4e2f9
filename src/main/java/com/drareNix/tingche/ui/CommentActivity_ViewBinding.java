/*
 * Connects CommentActivity to its layout. The constructor finds the content field and the comfit
 * button in source, stores them on the target and routes button clicks to onViewClicked. unbind
 * reverses this, clearing the fields and the listener, and throws if it is called a second time.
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

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View comfitView;

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfit, "field 'comfit' and method 'onViewClicked'");
    target.comfit = Utils.castView(view, R.id.comfit, "field 'comfit'", Button.class);
    comfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.comfit = null;

    comfitView.setOnClickListener(null);
    comfitView = null;
  }
}
