/*
 * Binds the activity_invoice_commit layout to typed fields so callers reach each of its views
 * without repeated findViewById calls. Both inflate overloads lead into bind. bind looks up every
 * required id beneath the root and stops at the first one that is absent, throwing an error that
 * names it. Otherwise bind passes all views to the private constructor. A binding therefore exists
 * only when every listed view was found, so its fields need no null checks, and the root must be a
 * LinearLayout because bind casts it to one.
 */
package com.renmevik.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.invoice.R;

/**
 * Fields are public and final: the constructor sets them once and callers read them directly, with
 * no getters besides getRoot.
 */
public final class ActivityInvoiceCommitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the edges of the views it references, so
   * moving or hiding those views shifts whatever is constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RadioButton enterprise;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etBank;

  /**
   * Unlike the other et fields, this one is typed as the framework EditText rather than
   * AppCompatEditText, so any EditText under this id satisfies the lookup in bind.
   */
  @NonNull
  public final EditText etDuty;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etExplain;

  /**
   * Held as a plain TextView, so only TextView methods are available through this field even
   * though its name carries the et prefix.
   */
  @NonNull
  public final TextView etInvoiceContent;

  @NonNull
  public final AppCompatEditText etMyPhone;

  @NonNull
  public final AppCompatEditText etOpenBank;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etTitle;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all of its referenced
   * views at once, so changing it shows or hides those views together.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final HeaderBar headBar;

  @NonNull
  public final RadioGroup headType;

  @NonNull
  public final RadioButton personal;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView5;

  /**
   * The titleLine fields are typed as plain View, so bind accepts any view class under those ids
   * as long as the id exists.
   */
  @NonNull
  public final View titleLine1;

  @NonNull
  public final View titleLine10;

  @NonNull
  public final View titleLine18;

  @NonNull
  public final View titleLine19;

  @NonNull
  public final View titleLine2;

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
  public final TextView tvExplain;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvOpenBank;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build a binding, and bind calls it only after all forty
   * child views were found.
   */
  private ActivityInvoiceCommitBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView commit, @NonNull RadioButton enterprise, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etBank, @NonNull EditText etDuty, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etExplain, @NonNull TextView etInvoiceContent,
      @NonNull AppCompatEditText etMyPhone, @NonNull AppCompatEditText etOpenBank,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etTitle, @NonNull Group group2,
      @NonNull HeaderBar headBar, @NonNull RadioGroup headType, @NonNull RadioButton personal,
      @NonNull ScrollView scrollView2, @NonNull TextView textView5, @NonNull View titleLine1,
      @NonNull View titleLine10, @NonNull View titleLine18, @NonNull View titleLine19,
      @NonNull View titleLine2, @NonNull View titleLine3, @NonNull View titleLine6,
      @NonNull View titleLine7, @NonNull View titleLine8, @NonNull View titleLine9,
      @NonNull TextView tvAddress, @NonNull TextView tvBank, @NonNull TextView tvDuty,
      @NonNull TextView tvExplain, @NonNull TextView tvInvoiceContent,
      @NonNull TextView tvInvoiceMoney, @NonNull TextView tvOpenBank, @NonNull TextView tvPhone,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    // These are plain assignments, but the argument order must match the call at the end of bind.
    // Many parameters share a type, so a swapped argument would still compile and bind the wrong
    // view.
    this.rootView = rootView;
    this.barrier = barrier;
    this.commit = commit;
    this.enterprise = enterprise;
    this.etAddress = etAddress;
    this.etBank = etBank;
    this.etDuty = etDuty;
    this.etEmail = etEmail;
    this.etExplain = etExplain;
    this.etInvoiceContent = etInvoiceContent;
    this.etMyPhone = etMyPhone;
    this.etOpenBank = etOpenBank;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.group2 = group2;
    this.headBar = headBar;
    this.headType = headType;
    this.personal = personal;
    this.scrollView2 = scrollView2;
    this.textView5 = textView5;
    this.titleLine1 = titleLine1;
    this.titleLine10 = titleLine10;
    this.titleLine18 = titleLine18;
    this.titleLine19 = titleLine19;
    this.titleLine2 = titleLine2;
    this.titleLine3 = titleLine3;
    this.titleLine6 = titleLine6;
    this.titleLine7 = titleLine7;
    this.titleLine8 = titleLine8;
    this.titleLine9 = titleLine9;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvDuty = tvDuty;
    this.tvExplain = tvExplain;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvOpenBank = tvOpenBank;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the view that was inflated or passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams and the root is attached nowhere.
   */
  @NonNull
  public static ActivityInvoiceCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Two-step variant: inflate against parent, then optionally add the root to it.
   */
  @NonNull
  public static ActivityInvoiceCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build LayoutParams. Passing true would
    // make it return parent itself, which bind would then search and cast instead of the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_invoice_commit, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException, so
    // callers that want attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not itself check ids; bind does, and throws if the layout lacks any required
    // view.
    return bind(root);
  }

  /**
   * Works on any view tree, such as one already inflated elsewhere, as long as the root is a
   * LinearLayout and every id below is present beneath it; findViewById also matches the root
   * itself.
   */
  @NonNull
  public static ActivityInvoiceCommitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends with a return, so the code after it is reached only through a break, with id
    // holding the failing lookup.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view just searched
      // for.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.enterprise;
      RadioButton enterprise = rootView.findViewById(id);
      if (enterprise == null) {
        break missingId;
      }

      id = R.id.etAddress;
      AppCompatEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBank;
      AppCompatEditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etDuty;
      EditText etDuty = rootView.findViewById(id);
      if (etDuty == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etExplain;
      AppCompatEditText etExplain = rootView.findViewById(id);
      if (etExplain == null) {
        break missingId;
      }

      id = R.id.etInvoiceContent;
      TextView etInvoiceContent = rootView.findViewById(id);
      if (etInvoiceContent == null) {
        break missingId;
      }

      id = R.id.etMyPhone;
      AppCompatEditText etMyPhone = rootView.findViewById(id);
      if (etMyPhone == null) {
        break missingId;
      }

      id = R.id.etOpenBank;
      AppCompatEditText etOpenBank = rootView.findViewById(id);
      if (etOpenBank == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeaderBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.headType;
      RadioGroup headType = rootView.findViewById(id);
      if (headType == null) {
        break missingId;
      }

      id = R.id.personal;
      RadioButton personal = rootView.findViewById(id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // These resource ids use snake_case while the fields use camelCase, so title_line_1 fills
      // titleLine1; lookups follow the field order, not numeric order.
      id = R.id.title_line_1;
      View titleLine1 = rootView.findViewById(id);
      if (titleLine1 == null) {
        break missingId;
      }

      id = R.id.title_line_10;
      View titleLine10 = rootView.findViewById(id);
      if (titleLine10 == null) {
        break missingId;
      }

      id = R.id.title_line_18;
      View titleLine18 = rootView.findViewById(id);
      if (titleLine18 == null) {
        break missingId;
      }

      id = R.id.title_line_19;
      View titleLine19 = rootView.findViewById(id);
      if (titleLine19 == null) {
        break missingId;
      }

      id = R.id.title_line_2;
      View titleLine2 = rootView.findViewById(id);
      if (titleLine2 == null) {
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

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      // tvInvoiceContent and etInvoiceContent are distinct ids, and both are required.
      id = R.id.tvInvoiceContent;
      TextView tvInvoiceContent = rootView.findViewById(id);
      if (tvInvoiceContent == null) {
        break missingId;
      }

      id = R.id.tvInvoiceMoney;
      TextView tvInvoiceMoney = rootView.findViewById(id);
      if (tvInvoiceMoney == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // lookup succeeded.
      return new ActivityInvoiceCommitBinding((LinearLayout) rootView, barrier, commit, enterprise,
          etAddress, etBank, etDuty, etEmail, etExplain, etInvoiceContent, etMyPhone, etOpenBank,
          etPhone, etTitle, group2, headBar, headType, personal, scrollView2, textView5,
          titleLine1, titleLine10, titleLine18, titleLine19, titleLine2, titleLine3, titleLine6,
          titleLine7, titleLine8, titleLine9, tvAddress, tvBank, tvDuty, tvExplain, tvInvoiceContent,
          tvInvoiceMoney, tvOpenBank, tvPhone, tvPrice, tvTitle, tvType);
    }
    // Turns the numeric id into its package:type/entry name. For example, a layout missing both
    // etBank and etTitle reports only etBank, because etBank is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
