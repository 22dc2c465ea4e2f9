/*
 * Fills AddBankCardActivity's four view fields from the source view and routes clicks on the
 * opening-bank view and the commit button to onViewClicked through debouncing listeners. Both
 * clicked views are kept so that unbind can detach their listeners; a second unbind throws
 * IllegalStateException.
 */
package com.drareNix.tingche.depositlibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View openBankView;

  private View commitView;

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.addCardName = Utils.findRequiredViewAsType(source, R.id.add_bank_card_name, "field 'addCardName'", EditText.class);
    target.addCardNumber = Utils.findRequiredViewAsType(source, R.id.add_bank_card_number, "field 'addCardNumber'", EditText.class);
    target.addCardChoiseBank = Utils.findRequiredViewAsType(source, R.id.add_bank_card_choise_bank, "field 'addCardChoiseBank'", EditText.class);
    // The opening-bank view is both a field and a click target, so it is looked up once, cast to
    // TextView for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.add_bank_card_open_bank, "field 'addCardOpenBank' and method 'onViewClicked'");
    target.addCardOpenBank = Utils.castView(view, R.id.add_bank_card_open_bank, "field 'addCardOpenBank'", TextView.class);
    openBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.addCardName = null;
    target.addCardNumber = null;
    target.addCardChoiseBank = null;
    target.addCardOpenBank = null;

    // Removing the listeners stops the kept views from calling into the activity after unbinding.
    openBankView.setOnClickListener(null);
    openBankView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
