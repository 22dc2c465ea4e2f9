/*
 * Links a bank card row holder to its views. The constructor finds the card name, card number,
 * unbind label, item container and color line inside source by id and stores them in the holder's
 * fields. unbind clears the holder reference and those five fields, and throws if it is called a
 * second time.
 */
package com.drareNix.tingche.depositlibrary.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class BankListAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.BankViewHolder target;

  @UiThread
  public BankListAdapter$BankViewHolder_ViewBinding(BankListAdapter.BankViewHolder target,
      View source) {
    this.target = target;

    // Row views are resolved once per holder here, so binding a row can set them without further
    // lookups.
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.cardUnbind = Utils.findRequiredViewAsType(source, R.id.card_unbind, "field 'cardUnbind'", TextView.class);
    target.linearBankItem = Utils.findRequiredViewAsType(source, R.id.linearBankItem, "field 'linearBankItem'", LinearLayout.class);
    // The color line is looked up as a plain View, so the only check is that it is present.
    target.lineColor = Utils.findRequiredView(source, R.id.line_color, "field 'lineColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.BankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardName = null;
    target.cardNumber = null;
    target.cardUnbind = null;
    target.linearBankItem = null;
    target.lineColor = null;
  }
}
