/*
 * Binds activity_add_deposit. inflate turns the layout into a view tree, and bind collects fifteen
 * child views by id into final fields, among them a ConstraintLayout, a Group, an
 * AppCompatEditText, a Button, several TextViews and LinearLayouts. Lookups run in a fixed order,
 * and the first missing id ends the search with an exception naming it, so an instance exists only
 * when all fifteen were found. The root must be a LinearLayout.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renmevik.payment.R;

public final class ActivityAddDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout choiceBank;

  /**
   * Field names drop the underscores of their ids: depositCommit comes from R.id.deposit_commit,
   * and surplusMn and surplusRelative come from surplus_mn and surplus_relative.
   */
  @NonNull
  public final TextView depositCommit;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references rather than
   * holding children itself.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout llPayLayout;

  @NonNull
  public final Button pay;

  @NonNull
  public final AppCompatEditText priceEt;

  @NonNull
  public final ImageView rightBack;

  @NonNull
  public final TextView surplusMn;

  @NonNull
  public final LinearLayout surplusRelative;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleName;

  private ActivityAddDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout choiceBank, @NonNull TextView depositCommit, @NonNull Group group,
      @NonNull View line4, @NonNull View line5, @NonNull LinearLayout llPayLayout,
      @NonNull Button pay, @NonNull AppCompatEditText priceEt, @NonNull ImageView rightBack,
      @NonNull TextView surplusMn, @NonNull LinearLayout surplusRelative,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView titleAddress,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.choiceBank = choiceBank;
    this.depositCommit = depositCommit;
    this.group = group;
    this.line4 = line4;
    this.line5 = line5;
    this.llPayLayout = llPayLayout;
    this.pay = pay;
    this.priceEt = priceEt;
    this.rightBack = rightBack;
    this.surplusMn = surplusMn;
    this.surplusRelative = surplusRelative;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.titleAddress = titleAddress;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below, so bind receives the layout's own
    // root view.
    View root = inflater.inflate(R.layout.activity_add_deposit, parent, false);
    // A true attachToParent requires a non-null parent, because it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Every step writes its id before searching, so a break leaves id naming the failed view. If
      // choiceBank is absent, the break comes at once with id equal to R.id.choiceBank, and no
      // other view is searched.
      id = R.id.choiceBank;
      ConstraintLayout choiceBank = rootView.findViewById(id);
      if (choiceBank == null) {
        break missingId;
      }

      id = R.id.deposit_commit;
      TextView depositCommit = rootView.findViewById(id);
      if (depositCommit == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.llPayLayout;
      LinearLayout llPayLayout = rootView.findViewById(id);
      if (llPayLayout == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.priceEt;
      // The view under R.id.priceEt must be an AppCompatEditText or a subclass of it. A plain
      // EditText there would fail the cast at this assignment.
      AppCompatEditText priceEt = rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.rightBack;
      ImageView rightBack = rootView.findViewById(id);
      if (rightBack == null) {
        break missingId;
      }

      // The id constant keeps its underscore name; only the local and the field use camel case.
      id = R.id.surplus_mn;
      TextView surplusMn = rootView.findViewById(id);
      if (surplusMn == null) {
        break missingId;
      }

      id = R.id.surplus_relative;
      LinearLayout surplusRelative = rootView.findViewById(id);
      if (surplusRelative == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.titleAddress;
      TextView titleAddress = rootView.findViewById(id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. Argument order must match the constructor,
      // because many parameters share the TextView or View type.
      return new ActivityAddDepositBinding((LinearLayout) rootView, choiceBank, depositCommit,
          group, line4, line5, llPayLayout, pay, priceEt, rightBack, surplusMn, surplusRelative,
          textView2, textView4, titleAddress, titleName);
    }
    // Converts the id into its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
