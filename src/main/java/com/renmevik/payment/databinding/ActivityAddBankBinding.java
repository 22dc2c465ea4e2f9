/*
 * Binds activity_add_bank. inflate builds the view tree, and bind looks up fourteen child views by
 * id: a header bar, a barrier, four EditText fields, five TextViews and three plain Views. Each is
 * stored in a final field. bind checks the ids in turn and throws on the first one missing, so a
 * returned binding never has a null field. The layout root must be a LinearLayout, because bind
 * casts it.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.payment.R;

public final class ActivityAddBankBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions other views rather than showing
   * content. It is bound like any other child.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText etBankCode;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etOpenBank;

  @NonNull
  public final EditText etPersonName;

  /**
   * Found by id like the other children, so the view under R.id.headerBar must be a HeaderBar or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvBankCode;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvOpenBank;

  @NonNull
  public final TextView tvPersonName;

  private ActivityAddBankBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier3,
      @NonNull TextView commit, @NonNull EditText etBankCode, @NonNull EditText etBankName,
      @NonNull EditText etOpenBank, @NonNull EditText etPersonName, @NonNull HeaderBar headerBar,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull TextView tvBankCode,
      @NonNull TextView tvBankName, @NonNull TextView tvOpenBank, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.commit = commit;
    this.etBankCode = etBankCode;
    this.etBankName = etBankName;
    this.etOpenBank = etOpenBank;
    this.etPersonName = etPersonName;
    this.headerBar = headerBar;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvBankCode = tvBankCode;
    this.tvBankName = tvBankName;
    this.tvOpenBank = tvOpenBank;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added afterward, so the returned root is the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_add_bank, parent, false);
    // A true attachToParent requires a non-null parent, because parent is used here with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming the failed view. For example, if
      // etBankCode is found but etBankName is not, id holds R.id.etBankName and none of the later
      // views are searched.
      id = R.id.barrier3;
      Barrier barrier3 = rootView.findViewById(id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.etBankCode;
      EditText etBankCode = rootView.findViewById(id);
      if (etBankCode == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etOpenBank;
      EditText etOpenBank = rootView.findViewById(id);
      if (etOpenBank == null) {
        break missingId;
      }

      id = R.id.etPersonName;
      EditText etPersonName = rootView.findViewById(id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.headerBar;
      // findViewById returns the match cast to the declared type. A view of another class under
      // this id therefore throws ClassCastException here rather than breaking out of the block.
      HeaderBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tvBankCode;
      TextView tvBankCode = rootView.findViewById(id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvOpenBank;
      TextView tvOpenBank = rootView.findViewById(id);
      if (tvOpenBank == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. Arguments must follow the constructor's
      // parameter order, because several share a type and a swap would still compile.
      return new ActivityAddBankBinding((LinearLayout) rootView, barrier3, commit, etBankCode,
          etBankName, etOpenBank, etPersonName, headerBar, line1, line2, line3, tvBankCode,
          tvBankName, tvOpenBank, tvPersonName);
    }
    // getResourceName gives the id in package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
