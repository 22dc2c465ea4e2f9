/*
 * Connects ReleaseParkingActivity's annotated fields to views in its layout and sends clicks on
 * the start time, end time and release button to onViewClicked. The constructor looks up each view
 * by id, casts it to the field's type, and keeps the three clickable views so unbind can detach
 * their listeners. unbind then nulls every field and listener, and a second call throws.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.MyGridView;

/**
 * Made per activity; the activity reference is cleared in unbind, which marks the binding as used
 * up.
 */
public class ReleaseParkingActivity_ViewBinding implements Unbinder {
  private ReleaseParkingActivity activity;

  private View mystartTimeView;
  private View myendTimeView;
  private View releaseParkView;

  @UiThread
  public ReleaseParkingActivity_ViewBinding(ReleaseParkingActivity activity, View source) {
    this.activity = activity;

    activity.garageName =
        Utils.findRequiredViewAsType(source, R.id.garageName, "field 'garageName'", TextView.class);
    activity.parkNo = Utils.findRequiredViewAsType(source, R.id.parkNo, "field 'parkNo'",
        TextView.class);
    activity.garageAddress =
        Utils.findRequiredViewAsType(source, R.id.garageAddress, "field 'garageAddress'",
            TextView.class);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.mystartTime, "field 'mystartTime' and method 'onViewClicked'");
    activity.mystartTime = Utils.castView(view, R.id.mystartTime, "field 'mystartTime'", TextView.class);
    mystartTimeView = view;
    // The debouncing listener drops a repeat click until the main thread resets it, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myendTime, "field 'myendTime' and method 'onViewClicked'");
    activity.myendTime = Utils.castView(view, R.id.myendTime, "field 'myendTime'", TextView.class);
    myendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'",
        EditText.class);
    activity.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'",
        EditText.class);
    activity.mediaGridView = Utils.findRequiredViewAsType(source, R.id.mediaGridView, "field 'mediaGridView'",
        MyGridView.class);
    view = Utils.findRequiredView(source, R.id.releasePark, "field 'releasePark' and method 'onViewClicked'");
    activity.releasePark = Utils.castView(view, R.id.releasePark, "field 'releasePark'", Button.class);
    releaseParkView = view;
    // The release button is debounced as well, so a double tap sends one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Removing the listeners as well as nulling the fields means the views no longer hold the
   * activity through their click handlers.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseParkingActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.garageName = null;
    activity.parkNo = null;
    activity.garageAddress = null;
    activity.mystartTime = null;
    activity.myendTime = null;
    activity.totalprice = null;
    activity.remarks = null;
    activity.mediaGridView = null;
    activity.releasePark = null;

    mystartTimeView.setOnClickListener(null);
    mystartTimeView = null;
    myendTimeView.setOnClickListener(null);
    myendTimeView = null;
    releaseParkView.setOnClickListener(null);
    releaseParkView = null;
  }
}
