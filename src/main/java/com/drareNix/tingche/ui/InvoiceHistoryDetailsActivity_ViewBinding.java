/*
 * Attaches the details screen's views to its fields by id and routes clicks on the details layout
 * to onViewClicked. The clickable view is kept so unbind can detach its listener as well as
 * nulling the fields. Lookups throw at once if a view is missing or has another type.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class InvoiceHistoryDetailsActivity_ViewBinding implements Unbinder {
    private InvoiceHistoryDetailsActivity activity;

    /**
     * Kept only for unbind, which needs the view to remove the click listener after the activity's
     * fields are cleared.
     */
    private View detailsLayoutView;

    @UiThread
    public InvoiceHistoryDetailsActivity_ViewBinding(InvoiceHistoryDetailsActivity activity, View source) {
        this.activity = activity;

        activity.enterprise = Utils.findRequiredViewAsType(source, R.id.enterprise, "field 'enterprise'", TextView.class);
        activity.personal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'personal'", TextView.class);
        activity.invoicesRaised = Utils.findRequiredViewAsType(source, R.id.invoicesRaised, "field 'invoicesRaised'", TextView.class);
        activity.paragraph = Utils.findRequiredViewAsType(source, R.id.paragraph, "field 'paragraph'", TextView.class);
        activity.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        activity.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        activity.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        activity.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
        activity.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        activity.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        activity.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        activity.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);

        View view;
        // One lookup serves both the field and the click handler; the description names both so a
        // missing view reports which bindings needed it.
        view = Utils.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout' and method 'onViewClicked'");
        // castView checks the already-found view against LinearLayout instead of looking it up
        // again.
        activity.detailsLayout = Utils.castView(view, R.id.detailsLayout, "field 'detailsLayout'", LinearLayout.class);
        detailsLayoutView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks and forwards an accepted one
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceHistoryDetailsActivity activity = this.activity;
        // A second unbind throws because activity is nulled on the first.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.enterprise = null;
        activity.personal = null;
        activity.invoicesRaised = null;
        activity.paragraph = null;
        activity.content = null;
        activity.price = null;
        activity.bank = null;
        activity.account = null;
        activity.phone = null;
        activity.address = null;
        activity.email = null;
        activity.time = null;
        activity.detailsLayout = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // anonymous class after unbind.
        detailsLayoutView.setOnClickListener(null);
        detailsLayoutView = null;
    }
}
