/*
 * Fills the five text fields of a CurrencyAdapter row holder from the row's view, and nulls them
 * on unbind. It runs when the holder's constructor calls ButterKnife.bind, once for each inflated
 * row.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class InvoiceRecordListActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceRecordListActivity.CurrencyAdapter.ViewHolder target;

  @UiThread
  public InvoiceRecordListActivity$CurrencyAdapter$ViewHolder_ViewBinding(InvoiceRecordListActivity.CurrencyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are scoped to the row view passed as source, so each row gets its own text views.
    target.cname = Utils.findRequiredViewAsType(source, R.id.cname, "field 'cname'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.licensePlate, "field 'licensePlate'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceRecordListActivity.CurrencyAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cname = null;
    target.price = null;
    target.licensePlate = null;
    target.start = null;
    target.end = null;
  }
}
