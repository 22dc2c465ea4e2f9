/*
 * Wraps layout_personal_center, a LinearLayout root with nine TextView entries, as final typed
 * fields for the caller to fill or wire up. inflate creates the tree and passes the root to bind.
 * bind resolves the nine children one by one in their declared order and constructs the binding
 * only if all are present. Because the fields are final and public, a caller can keep one instance
 * per inflated tree and read the views from it instead of searching again.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myCollect;

  @NonNull
  public final TextView myComplaint;

  @NonNull
  public final TextView myReport;

  @NonNull
  public final TextView tvBike;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvMonthlyPayment;

  @NonNull
  public final TextView tvMyCar;

  @NonNull
  public final TextView tvMyPlate;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Private so that every instance comes from bind, which has already confirmed each argument is
   * non-null.
   */
  private LayoutPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myCollect, @NonNull TextView myComplaint, @NonNull TextView myReport,
      @NonNull TextView tvBike, @NonNull TextView tvInvoice, @NonNull TextView tvMonthlyPayment,
      @NonNull TextView tvMyCar, @NonNull TextView tvMyPlate, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.myCollect = myCollect;
    this.myComplaint = myComplaint;
    this.myReport = myReport;
    this.tvBike = tvBike;
    this.tvInvoice = tvInvoice;
    this.tvMonthlyPayment = tvMonthlyPayment;
    this.tvMyCar = tvMyCar;
    this.tvMyPlate = tvMyPlate;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards makes both overloads hand bind the same
    // kind of view: the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.myCollect;
      // Each lookup reassigns id before calling findViewById, so on a break id names exactly the
      // view that was absent.
      TextView myCollect = rootView.findViewById(id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.myComplaint;
      TextView myComplaint = rootView.findViewById(id);
      if (myComplaint == null) {
        break missingId;
      }

      id = R.id.myReport;
      TextView myReport = rootView.findViewById(id);
      if (myReport == null) {
        break missingId;
      }

      id = R.id.tvBike;
      TextView tvBike = rootView.findViewById(id);
      if (tvBike == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = rootView.findViewById(id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPayment;
      TextView tvMonthlyPayment = rootView.findViewById(id);
      if (tvMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.tvMyCar;
      TextView tvMyCar = rootView.findViewById(id);
      if (tvMyCar == null) {
        break missingId;
      }

      id = R.id.tvMyPlate;
      TextView tvMyPlate = rootView.findViewById(id);
      if (tvMyPlate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the supplied root to
      // be a LinearLayout, otherwise ClassCastException is thrown after all nine lookups succeed.
      return new LayoutPersonalCenterBinding((LinearLayout) rootView, myCollect, myComplaint,
          myReport, tvBike, tvInvoice, tvMonthlyPayment, tvMyCar, tvMyPlate, tvOrderNo);
    }
    // With nine required views, only the first missing one in lookup order is reported; for
    // example, if myReport and tvOrderNo are both absent, the message names myReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
