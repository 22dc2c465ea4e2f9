/*
 * Connects InvoiceHisDetailActivity to its layout. The constructor finds each annotated view by
 * id, casts it and stores it on the activity, and it sends clicks on the PDF preview view to
 * onViewClick along with the clicked view. unbind clears every field and the listener, and it
 * throws if called a second time.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class InvoiceHisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding is already released.
   */
  private InvoiceHisDetailActivity target;

  /**
   * Saved so that the click listener can be removed after target.watchPdf is cleared.
   */
  private View watchPdfView;

  @UiThread
  public InvoiceHisDetailActivity_ViewBinding(final InvoiceHisDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and it names the field
    // in the message.
    target.invoiceHead = Utils.findRequiredViewAsType(source, R.id.invoice_head, "field 'invoiceHead'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.applyEmail = Utils.findRequiredViewAsType(source, R.id.apply_email, "field 'applyEmail'", TextView.class);
    target.invoiceCode = Utils.findRequiredViewAsType(source, R.id.invoice_code, "field 'invoiceCode'", TextView.class);
    target.invoicePrice = Utils.findRequiredViewAsType(source, R.id.invoice_price, "field 'invoicePrice'", TextView.class);
    target.billedTime = Utils.findRequiredViewAsType(source, R.id.billed_time, "field 'billedTime'", TextView.class);
    target.invoiceContent = Utils.findRequiredViewAsType(source, R.id.invoice_content, "field 'invoiceContent'", TextView.class);
    target.invoiceType = Utils.findRequiredViewAsType(source, R.id.invoice_type, "field 'invoiceType'", TextView.class);
    target.invoiceState = Utils.findRequiredViewAsType(source, R.id.invoice_state, "field 'invoiceState'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.invoiceUrl = Utils.findRequiredViewAsType(source, R.id.invoice_link, "field 'invoiceUrl'", TextView.class);
    target.downloadPDF = Utils.findRequiredViewAsType(source, R.id.download_pdf, "field 'downloadPDF'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.watch_pdf, "field 'watchPdf' and method 'onViewClick'");
    target.watchPdf = Utils.castView(view, R.id.watch_pdf, "field 'watchPdf'", TextView.class);
    watchPdfView = view;
    // Further clicks are ignored until a reset posted to the main thread runs, which limits
    // repeated launches of the PDF screen from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onViewClick can switch on its id.
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHisDetailActivity target = this.target;
    // Calling unbind on a binding already released throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceHead = null;
    target.phoneNumber = null;
    target.applyEmail = null;
    target.invoiceCode = null;
    target.invoicePrice = null;
    target.billedTime = null;
    target.invoiceContent = null;
    target.invoiceType = null;
    target.invoiceState = null;
    target.applyTime = null;
    target.invoiceUrl = null;
    target.downloadPDF = null;
    target.watchPdf = null;

    // The listener is removed through the saved view after the fields are cleared.
    watchPdfView.setOnClickListener(null);
    watchPdfView = null;
  }
}
