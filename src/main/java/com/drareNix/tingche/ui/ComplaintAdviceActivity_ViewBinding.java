/*
 * Connects ComplaintAdviceActivity to its layout. The constructor finds five views in source and
 * stores them on the target's fields. It routes clicks on report_model and submit to the same
 * onViewClicked(View), which switches on the view id. unbind clears the fields and removes both
 * listeners, and throws IllegalStateException if it runs a second time.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ComplaintAdviceActivity_ViewBinding implements Unbinder {
  private ComplaintAdviceActivity target;

  /**
   * The click-source views are kept here so unbind can detach their listeners. report_model is
   * both a bound field and a click source, while submit is only a click source.
   */
  private View reportModelView;

  private View submitView;

  @UiThread
  public ComplaintAdviceActivity_ViewBinding(final ComplaintAdviceActivity target, View source) {
    this.target = target;

    View view;
    target.parkingArea = Utils.findRequiredViewAsType(source, R.id.parking_area, "field 'parkingArea'", TextView.class);
    target.parkingName = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'parkingName'", TextView.class);
    target.parkingReportMessage = Utils.findRequiredViewAsType(source, R.id.parking_report_message, "field 'parkingReportMessage'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.report_model, "field 'reportModel' and method 'onViewClicked'");
    target.reportModel = Utils.castView(view, R.id.report_model, "field 'reportModel'", TextView.class);
    reportModelView = view;
    // Each tap goes through DebouncingOnClickListener, which ignores a click that follows another
    // too quickly. The clicked view is passed on so the switch in onViewClicked can tell the
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    ComplaintAdviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parkingArea = null;
    target.parkingName = null;
    target.parkingReportMessage = null;
    target.recyclerView = null;
    target.reportModel = null;

    reportModelView.setOnClickListener(null);
    reportModelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
