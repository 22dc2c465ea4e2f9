/*
 * Wires QuickPaymentActivity's views to its fields and click handler through ButterKnife, and
 * undoes that wiring in unbind. The constructor looks up each view in the source view by id, casts
 * it and stores it on the target. For five of them it also installs a debouncing listener that
 * passes the tapped view to target.onViewClicked, which tells them apart by id. References to
 * those five clickable views are kept here so unbind can detach their listeners. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.base.widgets.XKeyboardView;
import com.drareNix.tingche.view.password.GridPasswordView;
import com.renmevik.tingche.R;

public class QuickPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private QuickPaymentActivity target;

  /**
   * Kept only so unbind can remove the listener; the other four View fields below serve the same
   * purpose.
   */
  private View plateNoView;
  private View selectPlateView;
  private View cancelKeyView;
  private View deleteView;
  private View queryView;

  @UiThread
  public QuickPaymentActivity_ViewBinding(QuickPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing id fails at
    // bind time rather than at first use; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.plateNo, "field 'plateNo' and method 'onViewClicked'");
    target.plateNo = Utils.castView(view, R.id.plateNo, "field 'plateNo'", TextView.class);
    plateNoView = view;
    // All five listeners call the same onViewClicked with the tapped view, so the activity has to
    // switch on its id to know which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPlate, "field 'selectPlate' and method 'onViewClicked'");
    target.selectPlate = Utils.castView(view, R.id.selectPlate, "field 'selectPlate'", TextView.class);
    selectPlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and get no View field here,
    // since there is no listener to remove later.
    target.gpvPlateNumber = Utils.findRequiredViewAsType(source, R.id.gpvPlateNumber, "field 'gpvPlateNumber'", GridPasswordView.class);
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XKeyboardView.class);
    target.keyLayout = Utils.findRequiredViewAsType(source, R.id.keyLayout, "field 'keyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelKey, "field 'cancelKey' and method 'onViewClicked'");
    target.cancelKey = Utils.castView(view, R.id.cancelKey, "field 'cancelKey'", RelativeLayout.class);
    cancelKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'onViewClicked'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", TextView.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work makes any later unbind call throw instead of running
    // twice.
    this.target = null;

    target.plateNo = null;
    target.selectPlate = null;
    target.gpvPlateNumber = null;
    target.viewKeyboard = null;
    target.keyLayout = null;
    target.cancelKey = null;
    target.delete = null;
    target.change = null;
    target.query = null;
    target.listView = null;

    // Detaching each listener means a later tap cannot reach onViewClicked on an activity whose
    // fields are already null.
    plateNoView.setOnClickListener(null);
    plateNoView = null;
    selectPlateView.setOnClickListener(null);
    selectPlateView = null;
    cancelKeyView.setOnClickListener(null);
    cancelKeyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
