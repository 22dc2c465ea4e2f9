/*
 * Binds the deposit-detail popup layout, whose FrameLayout root holds nine required child views: a
 * LinearLayout container, a plain divider View and several TextViews. inflate creates the view
 * tree detached, adds it to parent only on request, and hands it to bind. bind searches for the
 * children one at a time in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names its ID. Only when all nine are found does it build the binding,
 * whose public fields give direct access to each view.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

public final class PopDepositDetailMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView depositTotalPrice;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View lineDialog;

  @NonNull
  public final TextView no;

  /**
   * The field name is camel case, while the resource ID it is bound from in bind is pop_layout.
   */
  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvDepositBank;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceRate;

  @NonNull
  public final TextView tvTotalLab;

  @NonNull
  public final TextView yes;

  private PopDepositDetailMsgBinding(@NonNull FrameLayout rootView,
      @NonNull TextView depositTotalPrice, @NonNull View lineDialog, @NonNull TextView no,
      @NonNull LinearLayout popLayout, @NonNull TextView tvDepositBank,
      @NonNull TextView tvServiceCharge, @NonNull TextView tvServiceRate,
      @NonNull TextView tvTotalLab, @NonNull TextView yes) {
    this.rootView = rootView;
    this.depositTotalPrice = depositTotalPrice;
    this.lineDialog = lineDialog;
    this.no = no;
    this.popLayout = popLayout;
    this.tvDepositBank = tvDepositBank;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceRate = tvServiceRate;
    this.tvTotalLab = tvTotalLab;
    this.yes = yes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDepositDetailMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDepositDetailMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_deposit_detail_msg, parent, false);
    // parent is marked @Nullable but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDepositDetailMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID behind
    // for the error message.
    missingId: {
      id = R.id.depositTotalPrice;
      TextView depositTotalPrice = rootView.findViewById(id);
      if (depositTotalPrice == null) {
        break missingId;
      }

      id = R.id.lineDialog;
      View lineDialog = rootView.findViewById(id);
      if (lineDialog == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      // The lookup uses the pop_layout ID while the field is popLayout; renaming either side must
      // keep the two matched.
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tvDepositBank;
      TextView tvDepositBank = rootView.findViewById(id);
      if (tvDepositBank == null) {
        break missingId;
      }

      id = R.id.tvServiceCharge;
      TextView tvServiceCharge = rootView.findViewById(id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tvServiceRate;
      TextView tvServiceRate = rootView.findViewById(id);
      if (tvServiceRate == null) {
        break missingId;
      }

      id = R.id.tvTotalLab;
      TextView tvTotalLab = rootView.findViewById(id);
      if (tvTotalLab == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The cast to FrameLayout presumes the layout's root type; a different root throws
      // ClassCastException, not the missing-ID exception.
      return new PopDepositDetailMsgBinding((FrameLayout) rootView, depositTotalPrice, lineDialog,
          no, popLayout, tvDepositBank, tvServiceCharge, tvServiceRate, tvTotalLab, yes);
    }
    // getResourceName turns the int ID into its package:type/name form. For example, if
    // tvServiceRate is absent after six successful lookups, the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
