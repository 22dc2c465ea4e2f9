/*
 * Connects MonthlySuccessActivity's four detail text views and its commit button to the views
 * inside a given root, and undoes that link on unbind. The constructor writes straight into the
 * activity's package-visible fields and routes commit clicks through a debouncing listener to
 * onViewClicked. unbind may run once: it clears the stored activity, nulls the fields and detaches
 * the click listener.
 */
package com.drareNix.tingche.depositlibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonthlySuccessActivity_ViewBinding implements Unbinder {
  private MonthlySuccessActivity target;

  private View viewCommit;

  @UiThread
  public MonthlySuccessActivity_ViewBinding(final MonthlySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not a TextView; the
    // quoted text names the field in that error.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.durationTime = Utils.findRequiredViewAsType(source, R.id.duration_time, "field 'durationTime'", TextView.class);
    target.plateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", TextView.class);
    target.depositPrice = Utils.findRequiredViewAsType(source, R.id.deposit_price, "field 'depositPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewCommit = view;
    // The debouncing wrapper drops repeat clicks that arrive before the first has been handled, so
    // one tap does not navigate twice.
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
    MonthlySuccessActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.durationTime = null;
    target.plateNumber = null;
    target.depositPrice = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
