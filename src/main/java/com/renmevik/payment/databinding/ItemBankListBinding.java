/*
 * Holds typed references to the views of the item_bank_list layout. inflate builds the layout and
 * passes its root to bind, or a caller hands an existing root to bind directly. bind looks up each
 * child by id and passes them to the private constructor, which only stores them. If a required
 * child is absent, bind throws instead, so a built instance never has a null field.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

public final class ItemBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankCode;

  @NonNull
  public final LinearLayout llBankBg;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvUnBinding;

  private ItemBankListBinding(@NonNull LinearLayout rootView, @NonNull TextView bankCode,
      @NonNull LinearLayout llBankBg, @NonNull TextView tvBankName,
      @NonNull TextView tvUnBinding) {
    this.rootView = rootView;
    this.bankCode = bankCode;
    this.llBankBg = llBankBg;
    this.tvBankName = tvBankName;
    this.tvUnBinding = tvUnBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout params for the root. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bankCode;
      TextView bankCode = rootView.findViewById(id);
      if (bankCode == null) {
        break missingId;
      }

      // No lookup: llBankBg is the root itself, so it and getRoot return the same LinearLayout.
      LinearLayout llBankBg = (LinearLayout) rootView;

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvUnBinding;
      TextView tvUnBinding = rootView.findViewById(id);
      if (tvUnBinding == null) {
        break missingId;
      }

      return new ItemBankListBinding((LinearLayout) rootView, bankCode, llBankBg, tvBankName,
          tvUnBinding);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
