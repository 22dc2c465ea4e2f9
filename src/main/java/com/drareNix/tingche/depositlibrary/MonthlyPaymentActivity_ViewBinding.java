/*
 * Binds the payment screen's views for ButterKnife. The constructor finds each required view in
 * source and stores it in the activity's field. For the seven clickable views it also installs a
 * debouncing listener that forwards the click to onViewClicked. It keeps references to those
 * clickable views so that unbind can later detach their listeners. unbind also nulls the
 * activity's fields and may run only once.
 */
package com.drareNix.tingche.depositlibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonthlyPaymentActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already released.
     */
    private MonthlyPaymentActivity target;

    /**
     * These references exist only so unbind can remove the click listeners; the activity's own
     * fields are nulled separately.
     */
    private View inputPlateNumberView;
    private View startTimeView;
    private View payTimeView;
    private View aliLayoutView;
    private View wxLayoutView;
    private View bagLayoutView;
    private View payButtonView;

    @UiThread
    public MonthlyPaymentActivity_ViewBinding(MonthlyPaymentActivity target, View source) {
        this.target = target;

        // This variable is reused for each lookup; findRequiredView fails with the given
        // description when an id is missing from the layout.
        View view;
        view = Utils.findRequiredView(source, R.id.input_platNumber, "field 'inputPlateNumber' and method 'onViewClicked'");
        target.inputPlateNumber = Utils.castView(view, R.id.input_platNumber, "field 'inputPlateNumber'", TextView.class);
        inputPlateNumberView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous
        // click has been released on the main thread, so a quick double tap runs onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time, "field 'startTime' and method 'onViewClicked'");
        target.startTime = Utils.castView(view, R.id.time, "field 'startTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_time, "field 'payTime' and method 'onViewClicked'");
        target.payTime = Utils.castView(view, R.id.pay_time, "field 'payTime'", TextView.class);
        payTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so they are looked up and cast in one step and
        // nothing else is kept for them.
        target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'paymentAmount'", TextView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.keyboard_stub, "field 'viewStub'", ViewStub.class);
        target.aliPay = Utils.findRequiredViewAsType(source, R.id.aliPay, "field 'aliPay'", CheckBox.class);
        target.wechatPay = Utils.findRequiredViewAsType(source, R.id.wechatPay, "field 'wechatPay'", CheckBox.class);
        target.bagPay = Utils.findRequiredViewAsType(source, R.id.bagPay, "field 'bagPay'", CheckBox.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        // These layout rows have no field in the activity, so only a listener is bound; it routes
        // to onViewClicked, where the id selects a payment method or the pay action.
        view = Utils.findRequiredView(source, R.id.aliLayout, "method 'onViewClicked'");
        aliLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wxLayout, "method 'onViewClicked'");
        wxLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bagLayout, "method 'onViewClicked'");
        bagLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
        payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call finds target null and throws, so each binding can be released only once.
        MonthlyPaymentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.inputPlateNumber = null;
        target.startTime = null;
        target.payTime = null;
        target.paymentAmount = null;
        target.viewStub = null;
        target.aliPay = null;
        target.wechatPay = null;
        target.bagPay = null;
        target.balance = null;
        // The listeners hold the activity, so detaching them and dropping the view references
        // releases it.
        inputPlateNumberView.setOnClickListener(null);
        inputPlateNumberView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        payTimeView.setOnClickListener(null);
        payTimeView = null;
        aliLayoutView.setOnClickListener(null);
        aliLayoutView = null;
        wxLayoutView.setOnClickListener(null);
        wxLayoutView = null;
        bagLayoutView.setOnClickListener(null);
        bagLayoutView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}
