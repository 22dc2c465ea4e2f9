/*
 * Wires VehicleDetailsActivity's views. The constructor assigns recyclerView and priceTextView
 * from the source view and routes debounced pay-button clicks to onViewClicked. unbind clears
 * those fields and the listener, and a second unbind call throws.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.base.widgets.PriceTextView;

public class VehicleDetailsActivity_ViewBinding implements Unbinder {
    private VehicleDetailsActivity target;

    private View payView;

    @UiThread
    public VehicleDetailsActivity_ViewBinding(VehicleDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", PriceTextView.class);
        // Throws when the pay view is missing from the layout, because the handler is required.
        view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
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
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.priceTextView = null;

        // Removing the listener stops it from keeping a reference to the activity.
        payView.setOnClickListener(null);
        payView = null;
    }
}
