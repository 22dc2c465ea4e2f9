/*
 * Binds the logout dialog's button, title and layout, and sends taps on the button to
 * onViewClicked through a debouncing listener. The button view is kept in yesView so that unbind
 * can remove its listener after nulling the three fields. unbind works once; a second call throws
 * because target is already cleared.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class OfflineUserDialogActivity_ViewBinding implements Unbinder {
  private OfflineUserDialogActivity target;

  private View yesView;

  @UiThread
  public OfflineUserDialogActivity_ViewBinding(final OfflineUserDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The title is looked up by an id from the androidx core resources, not from the app's own R.
    target.title = Utils.findRequiredViewAsType(source, androidx.core.R.id.title, "field 'title'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineUserDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yes = null;
    target.title = null;
    target.mainLayout = null;

    yesView.setOnClickListener(null);
    yesView = null;
  }
}
