/*
 * Connects InvoiceDetailsActivity to its layout. The constructor looks up each annotated view in
 * source by id, casts it to the field's type and stores it on the activity, and it routes clicks
 * on the submit row to onViewClicked. unbind reverses this by clearing every field and the click
 * listener, and it may run only once per binding.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fields. It becomes null after unbind, which marks the
   * binding as cleared.
   */
  private InvoiceDetailsActivity target;

  /**
   * Kept apart from target.submit so that the listener can still be removed in unbind after that
   * field is nulled.
   */
  private View submitView;

  @UiThread
  public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name goes into that error message.
    target.enterprise = Utils.findRequiredViewAsType(source, R.id.enterprise, "field 'enterprise'", RadioButton.class);
    target.personal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'personal'", RadioButton.class);
    target.headType = Utils.findRequiredViewAsType(source, R.id.headType, "field 'headType'", RadioGroup.class);
    target.invoicesRaised = Utils.findRequiredViewAsType(source, R.id.invoicesRaised, "field 'invoicesRaised'", EditText.class);
    target.paragraph = Utils.findRequiredViewAsType(source, R.id.paragraph, "field 'paragraph'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    // The submit view is looked up once and used for both the field and the listener, so its
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", LinearLayout.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, which limits repeated submissions from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", EditText.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.linearRaised = Utils.findRequiredViewAsType(source, R.id.linear_raised, "field 'linearRaised'", LinearLayout.class);
    target.linearParagrph = Utils.findRequiredViewAsType(source, R.id.linear_paragraph, "field 'linearParagrph'", LinearLayout.class);
    // The three dividers are plain View fields, so findRequiredView is used without a cast.
    target.line01 = Utils.findRequiredView(source, R.id.view_line_1, "field 'line01'");
    target.line02 = Utils.findRequiredView(source, R.id.view_line_2, "field 'line02'");
    target.linearAccount = Utils.findRequiredViewAsType(source, R.id.linear_account, "field 'linearAccount'", LinearLayout.class);
    target.linearAccountBank = Utils.findRequiredViewAsType(source, R.id.linear_account_bank, "field 'linearAccountBank'", LinearLayout.class);
    target.view_4 = Utils.findRequiredView(source, R.id.line_4, "field 'view_4'");
    target.linearPerson = Utils.findRequiredViewAsType(source, R.id.linear_person, "field 'linearPerson'", LinearLayout.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailsActivity target = this.target;
    // A second unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterprise = null;
    target.personal = null;
    target.headType = null;
    target.invoicesRaised = null;
    target.paragraph = null;
    target.content = null;
    target.price = null;
    target.remarks = null;
    target.email = null;
    target.submit = null;
    target.phone = null;
    target.address = null;
    target.bank = null;
    target.account = null;
    target.linearRaised = null;
    target.linearParagrph = null;
    target.line01 = null;
    target.line02 = null;
    target.linearAccount = null;
    target.linearAccountBank = null;
    target.view_4 = null;
    target.linearPerson = null;
    target.personName = null;

    // The listener is removed through the saved submitView after the fields are cleared.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
