/*
 * Binds the recharge payment screen's views into the activity's fields and sends clicks on the pay
 * button and on both payment-method rows to the activity's one onViewClicked handler. The
 * constructor looks up each view by id under the source view and fails at once if an id is missing
 * or has the wrong type. It keeps the three clickable views so that unbind can detach their
 * listeners later. unbind may run only once: it clears the activity's fields, then the listeners
 * and the kept views.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.MyGridView;

public class RechargePayActivity_ViewBinding implements Unbinder {
  private RechargePayActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the pay button.
   */
  private View viewPay;

  private View viewAlipayLayout;

  private View viewWechatPayLayout;

  @UiThread
  public RechargePayActivity_ViewBinding(final RechargePayActivity target, View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    // The lookup and the cast happen in separate steps because this view is also stored in viewPay
    // and given a listener; the description names both the field and the method so an error points
    // at both.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    viewPay = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap on pay reaches onViewClicked once; the clicked view is passed on so
    // the handler can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wechatPay = Utils.findRequiredViewAsType(source, R.id.wechatPay, "field 'wechatPay'", CheckBox.class);
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPay, "field 'aliPay'", CheckBox.class);
    target.mediaGridView = Utils.findRequiredViewAsType(source, R.id.mediaGridView, "field 'mediaGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.alipayLayout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipayLayout, "field 'alipayLayout'", LinearLayout.class);
    viewAlipayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatPayLayout, "field 'wechatPayLayout' and method 'onViewClicked'");
    target.wechatPayLayout = Utils.castView(view, R.id.wechatPayLayout, "field 'wechatPayLayout'", LinearLayout.class);
    viewWechatPayLayout = view;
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
    RechargePayActivity target = this.target;
    // target is nulled just below, so a second call throws here and does not pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.pay = null;
    target.wechatPay = null;
    target.aliPay = null;
    target.mediaGridView = null;
    target.alipayLayout = null;
    target.wechatPayLayout = null;

    viewPay.setOnClickListener(null);
    viewPay = null;
    viewAlipayLayout.setOnClickListener(null);
    viewAlipayLayout = null;
    viewWechatPayLayout.setOnClickListener(null);
    viewWechatPayLayout = null;
  }
}
