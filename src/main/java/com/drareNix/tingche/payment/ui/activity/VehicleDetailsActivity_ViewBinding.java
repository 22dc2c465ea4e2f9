package com.drareNix.tingche.payment.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.payment.PaymentResources;
import com.drareNix.tingche.view.PriceTextView;

public class VehicleDetailsActivity_ViewBinding implements Unbinder {
    private VehicleDetailsActivity target;

    private View payView;

    @UiThread
    public VehicleDetailsActivity_ViewBinding(VehicleDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, PaymentResources.Id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, PaymentResources.Id.priceTextView, "field 'priceTextView'", PriceTextView.class);
        view = Utils.findRequiredView(source, PaymentResources.Id.pay, "method 'onViewClicked'");
        payView = view;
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
        VehicleDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.priceTextView = null;

        payView.setOnClickListener(null);
        payView = null;
    }
}
