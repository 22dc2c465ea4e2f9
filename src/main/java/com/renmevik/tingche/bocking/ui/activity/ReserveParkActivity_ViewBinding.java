/*
 * Looks up the parking reservation screen's views inside a source view, stores them in the
 * activity's fields, and sends clicks on six of them to the activity's single onViewClicked
 * handler. The constructor does all the binding in one pass. unbind reverses it by nulling the
 * activity's fields and detaching the listeners. unbind may run only once, because a second call
 * throws.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.base.widgets.XKeyboardView;
import com.drareNix.tingche.view.password.GridPasswordView;

public class ReserveParkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it for null to detect a repeated call.
   */
  private ReserveParkActivity target;

  /**
   * The six clickable views are kept here as well as in the activity, so unbind can still reach
   * them to remove listeners after it has nulled the activity's fields.
   */
  private View startTimeView;
  private View endTimeView;
  private View submitView;
  private View guaranteeView;
  private View deleteView;
  private View cancelKeyView;

  @UiThread
  public ReserveParkActivity_ViewBinding(final ReserveParkActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException carrying the quoted
    // description if the id is absent from source. Every view in this constructor is therefore
    // mandatory in the layout.
    target.garageName = Utils.findRequiredViewAsType(source,R.id.garageName, "field 'garageName'", TextView.class);
    target.parkNo = Utils.findRequiredViewAsType(source,R.id.parkNo, "field 'parkNo'", TextView.class);
    target.garageAddress = Utils.findRequiredViewAsType(source,R.id.garageAddress, "field 'garageAddress'", TextView.class);
    target.vipnumber = Utils.findRequiredViewAsType(source,R.id.vipnumber, "field 'vipnumber'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source,R.id.price, "field 'price'", TextView.class);
    target.plateNo = Utils.findRequiredViewAsType(source,R.id.plateNo, "field 'plateNo'", TextView.class);
    // The lookup and the cast are split so that the same untyped view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source,R.id.startTime, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view,R.id.startTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread post. Two taps in the same frame, even on two
    // different views here, call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view reaches the same handler, so onViewClicked must tell them apart by
        // the id of the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.endTime, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view,R.id.endTime, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view,R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.guarantee, "field 'guarantee' and method 'onViewClicked'");
    target.guarantee = Utils.castView(view,R.id.guarantee, "field 'guarantee'", Button.class);
    guaranteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // gpvPlateNumber, viewKeyboard, keyLayout and totalprice are bound without listeners, so the
    // activity wires any interaction with them itself.
    target.gpvPlateNumber = Utils.findRequiredViewAsType(source,R.id.gpvPlateNumber, "field 'gpvPlateNumber'", GridPasswordView.class);
    target.viewKeyboard = Utils.findRequiredViewAsType(source,R.id.view_keyboard, "field 'viewKeyboard'", XKeyboardView.class);
    target.keyLayout = Utils.findRequiredViewAsType(source,R.id.keyLayout, "field 'keyLayout'", LinearLayout.class);
    target.totalprice = Utils.findRequiredViewAsType(source,R.id.totalprice, "field 'totalprice'", TextView.class);
    view = Utils.findRequiredView(source,R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view,R.id.delete, "field 'delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.cancelKey, "field 'cancelKey' and method 'onViewClicked'");
    target.cancelKey = Utils.castView(view,R.id.cancelKey, "field 'cancelKey'", RelativeLayout.class);
    cancelKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.change = Utils.findRequiredViewAsType(source,R.id.change, "field 'change'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveParkActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garageName = null;
    target.parkNo = null;
    target.garageAddress = null;
    target.vipnumber = null;
    target.price = null;
    target.plateNo = null;
    target.startTime = null;
    target.endTime = null;
    target.submit = null;
    target.guarantee = null;
    target.gpvPlateNumber = null;
    target.viewKeyboard = null;
    target.keyLayout = null;
    target.totalprice = null;
    target.delete = null;
    target.cancelKey = null;
    target.change = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    guaranteeView.setOnClickListener(null);
    guaranteeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelKeyView.setOnClickListener(null);
    cancelKeyView = null;
  }
}
