/*
 * Connects MyParkingActivity's annotated fields and its release-button click handler to views
 * under the given root, and undoes both on unbind. The button view is kept separately so its
 * listener can be removed after the activity's fields are cleared.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class MyParkingActivity_ViewBinding implements Unbinder {
  private MyParkingActivity target;

  private View releaseParkView;

  @UiThread
  public MyParkingActivity_ViewBinding(final MyParkingActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.releasePark, "field 'releasePark' and method 'onViewClicked'");
    target.releasePark = Utils.castView(view, R.id.releasePark, "field 'releasePark'", Button.class);
    releaseParkView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkingActivity target = this.target;
    // A second unbind throws, because the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.releasePark = null;
    target.mainLayout = null;
    target.viewStub = null;

    // The listener captures target, so it is detached here to drop that reference.
    releaseParkView.setOnClickListener(null);
    releaseParkView = null;
  }
}
