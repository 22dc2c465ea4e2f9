/*
 * Binds BindParkActivity's view fields and click handling to the views under a given root, and
 * later undoes that binding. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. Seven of those views are also kept in private fields
 * here and get a debouncing click listener that forwards to the target's single onViewClicked.
 * unbind nulls every target field, detaches those seven listeners and drops the target, so it may
 * run only once per binding.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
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
import com.renmevik.tingche.R;

/**
 * Follows Butter Knife's Unbinder contract: the constructor binds and unbind releases what it
 * bound.
 */
public class BindParkActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private BindParkActivity target;

  /**
   * This field and the six below hold the clickable views so that unbind can still reach them
   * after the target's own fields are nulled.
   */
  private View plateNoView;

  private View submitView;

  private View deleteView;

  private View cancelKeyView;

  private View mediaLayoutView;

  private View deleteImgView;

  private View otherBtnView;

  /**
   * Must run on the UI thread; every lookup fails with an exception naming the field if its id is
   * absent from source, so the layout must contain all eighteen ids.
   */
  @UiThread
  public BindParkActivity_ViewBinding(BindParkActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.plateNo, "field 'plateNo' and method 'onViewClicked'");
    target.plateNo = Utils.castView(view, R.id.plateNo, "field 'plateNo'", TextView.class);
    plateNoView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession; every clickable
    // view here forwards to the same onViewClicked, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only a typed lookup, so no view reference is kept for
    // them.
    target.gpvPlateNumber = Utils.findRequiredViewAsType(source, R.id.gpvPlateNumber, "field 'gpvPlateNumber'", GridPasswordView.class);
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XKeyboardView.class);
    target.keyLayout = Utils.findRequiredViewAsType(source, R.id.keyLayout, "field 'keyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancelKey, "field 'cancelKey' and method 'onViewClicked'");
    target.cancelKey = Utils.castView(view, R.id.cancelKey, "field 'cancelKey'", RelativeLayout.class);
    cancelKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'mediaView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mediaLayout, "field 'mediaLayout' and method 'onViewClicked'");
    target.mediaLayout = Utils.castView(view, R.id.mediaLayout, "field 'mediaLayout'", RelativeLayout.class);
    mediaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearBind = Utils.findRequiredViewAsType(source, R.id.linear_bind, "field 'linearBind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'otherBtn' and method 'onViewClicked'");
    target.otherBtn = Utils.castView(view, R.id.other, "field 'otherBtn'", Button.class);
    otherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parkingAuditFail = Utils.findRequiredViewAsType(source, R.id.parking_audit_fail, "field 'parkingAuditFail'", LinearLayout.class);
    target.auditStatus = Utils.findRequiredViewAsType(source, R.id.audit_status, "field 'auditStatus'", TextView.class);
    target.errorCode = Utils.findRequiredViewAsType(source, R.id.errorCode, "field 'errorCode'", TextView.class);
    target.monthlyPayment = Utils.findRequiredViewAsType(source, R.id.monthly_payment, "field 'monthlyPayment'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
  }

  /**
   * Nulls the target's fields first, then detaches the listeners; those anonymous listeners
   * capture the target, so detaching them releases it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindParkActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the binding counts as finished from this point on.
    this.target = null;

    target.plateNo = null;
    target.submit = null;
    target.gpvPlateNumber = null;
    target.viewKeyboard = null;
    target.keyLayout = null;
    target.delete = null;
    target.change = null;
    target.cancelKey = null;
    target.mediaView = null;
    target.mediaLayout = null;
    target.deleteImg = null;
    target.linearBind = null;
    target.otherBtn = null;
    target.parkingAuditFail = null;
    target.auditStatus = null;
    target.errorCode = null;
    target.monthlyPayment = null;
    target.viewStub = null;

    // Removing the listener stops late clicks from reaching an activity whose fields are now null.
    plateNoView.setOnClickListener(null);
    plateNoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelKeyView.setOnClickListener(null);
    cancelKeyView = null;
    mediaLayoutView.setOnClickListener(null);
    mediaLayoutView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    otherBtnView.setOnClickListener(null);
    otherBtnView = null;
  }
}
