/*
 * Binds the add-invoice-title layout to typed fields. inflate loads the layout and passes its root
 * to bind, which looks up each required view by id in a fixed order and builds the binding only
 * when every one is found. The fields are final and set once in the private constructor, so any
 * binding that exists holds all its views. A missing view ends with an exception naming its
 * resource, and a root that is not a LinearLayout fails at the cast.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.invoice.R;

public final class ActivityAddInvoiceTitleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etBank;

  /**
   * The view under et_duty is looked up as a plain EditText rather than AppCompatEditText, so that
   * view only needs to be assignable to EditText.
   */
  @NonNull
  public final EditText etDuty;

  @NonNull
  public final AppCompatEditText etOpenBank;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final HeaderBar headBar;

  @NonNull
  public final TextView save;

  /**
   * These are held as plain View, so a view of any type under these ids satisfies the lookup.
   */
  @NonNull
  public final View titleLine3;

  @NonNull
  public final View titleLine6;

  @NonNull
  public final View titleLine7;

  @NonNull
  public final View titleLine8;

  @NonNull
  public final View titleLine9;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvOpenBank;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way a binding gets created, and bind calls it only after every
   * lookup returned non-null.
   */
  private ActivityAddInvoiceTitleBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etBank,
      @NonNull EditText etDuty, @NonNull AppCompatEditText etOpenBank,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etTitle,
      @NonNull HeaderBar headBar, @NonNull TextView save, @NonNull View titleLine3,
      @NonNull View titleLine6, @NonNull View titleLine7, @NonNull View titleLine8,
      @NonNull View titleLine9, @NonNull TextView tvAddress, @NonNull TextView tvBank,
      @NonNull TextView tvDuty, @NonNull TextView tvOpenBank, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etAddress = etAddress;
    this.etBank = etBank;
    this.etDuty = etDuty;
    this.etOpenBank = etOpenBank;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.headBar = headBar;
    this.save = save;
    this.titleLine3 = titleLine3;
    this.titleLine6 = titleLine6;
    this.titleLine7 = titleLine7;
    this.titleLine8 = titleLine8;
    this.titleLine9 = titleLine9;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvDuty = tvDuty;
    this.tvOpenBank = tvOpenBank;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attach, so the root is neither added to a view group nor given layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards, so passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break, id still holds the view that was not
    // found. Only the first missing view in this order is reported, even when later ones are
    // missing too.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_bank;
      AppCompatEditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_duty;
      EditText etDuty = rootView.findViewById(id);
      if (etDuty == null) {
        break missingId;
      }

      id = R.id.et_open_bank;
      AppCompatEditText etOpenBank = rootView.findViewById(id);
      if (etOpenBank == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_title;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeaderBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_line_3;
      View titleLine3 = rootView.findViewById(id);
      if (titleLine3 == null) {
        break missingId;
      }

      id = R.id.title_line_6;
      View titleLine6 = rootView.findViewById(id);
      if (titleLine6 == null) {
        break missingId;
      }

      id = R.id.title_line_7;
      View titleLine7 = rootView.findViewById(id);
      if (titleLine7 == null) {
        break missingId;
      }

      id = R.id.title_line_8;
      View titleLine8 = rootView.findViewById(id);
      if (titleLine8 == null) {
        break missingId;
      }

      id = R.id.title_line_9;
      View titleLine9 = rootView.findViewById(id);
      if (titleLine9 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = rootView.findViewById(id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_open_bank;
      TextView tvOpenBank = rootView.findViewById(id);
      if (tvOpenBank == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddInvoiceTitleBinding((LinearLayout) rootView, barrier, etAddress, etBank,
          etDuty, etOpenBank, etPhone, etTitle, headBar, save, titleLine3, titleLine6, titleLine7,
          titleLine8, titleLine9, tvAddress, tvBank, tvDuty, tvOpenBank, tvPhone, tvTitle);
    }
    // Turns the numeric id into its resource name for the message, and a NullPointerException is
    // thrown rather than a partial binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
